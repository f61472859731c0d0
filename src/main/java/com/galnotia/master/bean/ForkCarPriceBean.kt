/*
 * Carries hourly, starting-item and extra-item prices as strings, exactly as Gson reads them from
 * JSON, so any arithmetic on them needs parsing first.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class ForkCarPriceBean(
    @SerializedName("hourPrice")
    var hourPrice: String,
    @SerializedName("startItem")
    var startItem: String,
    @SerializedName("startItemPrice")
    var startItemPrice: String,
    @SerializedName("moreItemPrice")
    var moreItemPrice: String
)
