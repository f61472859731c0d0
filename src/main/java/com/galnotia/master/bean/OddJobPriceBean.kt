/*
 * Gson fills these three string prices, hourly, daily and per item, from the matching JSON keys.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class OddJobPriceBean(
    @SerializedName("hourPrice")
    var hourPrice: String,
    @SerializedName("dayPrice")
    var dayPrice: String,
    @SerializedName("itemPrice")
    var itemPrice: String)
