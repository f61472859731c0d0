/*
 * Models one authorization entry that ties a user to a platform and a unionId, with audit
 * timestamps and user ids, and is Serializable so it can go through Java object serialization.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these fields by reflection, so a key missing from the JSON leaves a non-null-typed
 * property holding null.
 */
data class PayAuthorizationStatusBean(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("defaultSelect")
    var defaultSelect: Boolean,
    @SerializedName("deleted")
    var deleted: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("platform")
    var platform: String,
    @SerializedName("unionId")
    var unionId: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("userInfo")
    var userInfo: String,
    @SerializedName("userType")
    var userType: String,
    @SerializedName("version")
    var version: String
) : Serializable
