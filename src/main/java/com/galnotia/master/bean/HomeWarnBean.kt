/*
 * Holds one warning record read from JSON by Gson: its text, the master name it concerns, type,
 * status, audit fields and a version number.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike HomeSystemNoticeBean, status here is an Int, and there is a masterName field but no
 * typeName.
 */
data class HomeWarnBean(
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
    @SerializedName("masterName")
    var masterName: String,  //邦主
    @SerializedName("status")
    var status: Int,
    @SerializedName("type")
    var type: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
