/*
 * Holds one master's rating summary as Gson reads it from JSON, with counts as Int and finishRate
 * and ratingRate as Double.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing key leaves a String property null; averageRating
 * is an Int, so a fractional value such as 4.5 makes parsing fail.
 */
data class RatingInfoBean(
    @SerializedName("averageRating")
    var averageRating: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("finishOrder")
    var finishOrder: Int,
    @SerializedName("finishRate")
    var finishRate: Double,
    @SerializedName("id")
    var id: Int,
    @SerializedName("masterId")
    var masterId: Int,
    @SerializedName("ratingRate")
    var ratingRate: Double,
    @SerializedName("totalOrder")
    var totalOrder: Int,
    @SerializedName("totalRating")
    var totalRating: Int,
    @SerializedName("totalReviews")
    var totalReviews: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
