/*
 * Holds one system notice read from JSON by Gson, with its text, type and type name, a boolean
 * status, create and update audit fields and a version number.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a Kotlin property here leaves the parsed and
 * written key unchanged.
 */
data class HomeSystemNoticeBean(
    @SerializedName("content")
    var content: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("type")
    var type: String,
    @SerializedName("typeName")
    var typeName: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
