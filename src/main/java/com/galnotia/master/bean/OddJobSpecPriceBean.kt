/*
 * Holds one price row for a specId in a cityCode, plus audit fields, a deleted flag and a version
 * counter, all read from JSON by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike OddJobPriceBean, price is an Int here, so a fractional JSON value would fail to parse.
 */
data class OddJobSpecPriceBean(
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("price")
    var price: Int,
    @SerializedName("specId")
    var specId: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
