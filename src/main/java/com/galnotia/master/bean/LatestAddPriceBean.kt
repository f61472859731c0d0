/*
 * Holds one record decoded from JSON by Gson. Each property is bound through @SerializedName to
 * the key of the same name, so renaming a Kotlin property leaves the JSON mapping unchanged.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, copy and toString cover all seventeen properties. Every
 * property is a var, so code can change a decoded instance afterwards.
 */
data class LatestAddPriceBean(
    @SerializedName("amount") var amount: Int,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("createUserId") var createUserId: String,
    @SerializedName("deleted") var deleted: Int,
    @SerializedName("id") var id: Int,
    @SerializedName("orderNum") var orderNum: String,
    @SerializedName("paymentType") var paymentType: String,
    @SerializedName("priceIncreaseType") var priceIncreaseType: String,
    @SerializedName("publishedBy") var publishedBy: Int,
    @SerializedName("receptionBy") var receptionBy: Int,
    @SerializedName("remark") var remark: String,
    @SerializedName("status") var status: String,
    @SerializedName("transactionId") var transactionId: String,
    @SerializedName("updateTime") var updateTime: String,
    @SerializedName("updateUserId") var updateUserId: String,
    @SerializedName("userType") var userType: String,
    @SerializedName("version") var version: Int
)
