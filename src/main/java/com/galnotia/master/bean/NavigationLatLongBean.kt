/*
 * Holds a named start and end point, each as Float latitude and longitude.
 */
package com.galnotia.master.bean

data class NavigationLatLongBean(
    var startName: String,
    var startLat: Float,
    var startLong: Float,
    var endName: String,
    var endLat: Float,
    var endLong: Float
)
