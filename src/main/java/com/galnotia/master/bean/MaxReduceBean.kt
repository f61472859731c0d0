/*
 * Holds one record decoded by Gson, with every field, including amount, discountAmount, sumAmount,
 * deleted and version, kept as a String just as the JSON gives it.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null Kotlin Strings, but Gson fills them by reflection, so a key missing from
 * the JSON can still leave a field null at runtime; callers that do arithmetic on the amounts must
 * parse and guard the values themselves.
 */
data class MaxReduceBean(
        @SerializedName("amount")
        var amount: String,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("createUserId")
        var createUserId: String,
        @SerializedName("deleted")
        var deleted: String,
        @SerializedName("discountAmount")
        var discountAmount: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("label")
        var label: String,
        @SerializedName("remark")
        var remark: String,
        @SerializedName("sumAmount")
        var sumAmount: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("updateUserId")
        var updateUserId: String,
        @SerializedName("version")
        var version: String
)
