/*
 * Holds a point's latitude and longitude with its province, city and district, each as a name plus
 * a code string, mapped one to one onto same-named JSON keys by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class CustomLocationBean(
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") var longitude: Double,
    @SerializedName("province") var province: String,
    @SerializedName("provinceCode") var provinceCode: String,
    @SerializedName("city") var city: String,
    @SerializedName("cityCode") var cityCode: String,
    @SerializedName("district") var district: String,
    @SerializedName("districtCode") var districtCode: String
)
