/*
 * Describes one price entry tied to a spec and a city code, as Gson parses it from JSON.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the all-String beans, numeric keys are typed here: deleted, id, specId and version are
 * Int, while partitionCountPrice, volumePrice and weightPrice are Double; times and user ids stay
 * String.
 */
data class UnloadSpecPriceBean(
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
    @SerializedName("partitionCountPrice")
    var partitionCountPrice: Double,
    @SerializedName("specId")
    var specId: Int,
    @SerializedName("type")
    var type: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int,
    @SerializedName("volumePrice")
    var volumePrice: Double,
    @SerializedName("weightPrice")
    var weightPrice: Double
)
