/*
 * Describes one membership offer: a title, label, remark and type, plus three integer amounts and
 * audit fields, all mapped by Gson from JSON.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * No field has a default; Gson does not call this constructor, so an absent key leaves a String
 * null despite its non-null type.
 */
data class OpenMemberDiscontBean(
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("discountAmount")
    var discountAmount: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("label")
    var label: String,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("sumAmount")
    var sumAmount: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
