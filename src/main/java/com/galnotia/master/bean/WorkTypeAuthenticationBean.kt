/*
 * Maps one work-type authentication record from JSON through Gson. The record links to a master
 * profile through masterInfoId and carries create and update audit fields plus a version number.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike UserInfoBean, this class does not implement Serializable, so it cannot be placed in a
 * Java-serialized object graph as it stands.
 */
data class WorkTypeAuthenticationBean(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("employmentType")
    var employmentType: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("masterInfoId")
    var masterInfoId: Int,
    @SerializedName("orderType")
    var orderType: String,
    @SerializedName("specification")
    var specification: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
