/*
 * Mutable coordinates and city fields; defaults are zeros and empty strings.
 */
package com.galnotia.master.bean

class LocationBean {
    var latitude: Double = 0.0
    var longitude = 0.0
    var cityName: String = ""

    //城市编码
    var cityCode = ""
}
