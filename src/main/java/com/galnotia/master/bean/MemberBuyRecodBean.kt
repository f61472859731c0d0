/*
 * Holds one record decoded by Gson, mixing Int fields for ids, deleted and version with String
 * fields for amount, times, phone, avatar and payType.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class MemberBuyRecodBean(
        @SerializedName("amount")
        var amount: String,
        @SerializedName("avatar")
        var avatar: String,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("createUserId")
        var createUserId: String,
        @SerializedName("deleted")
        var deleted: Int,
        @SerializedName("expireTime")
        var expireTime: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("memberConfigId")
        var memberConfigId: Int,
        @SerializedName("memberPurchaseRecordId")
        var memberPurchaseRecordId: Int,
        @SerializedName("orderNumber")
        var orderNumber: String,
        @SerializedName("payType")
        var payType: String,
        @SerializedName("phone")
        var phone: String,
        @SerializedName("purchaseTime")
        var purchaseTime: String,
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("updateUserId")
        var updateUserId: String,
        @SerializedName("userId")
        var userId: Int,
        @SerializedName("version")
        var version: Int
)
