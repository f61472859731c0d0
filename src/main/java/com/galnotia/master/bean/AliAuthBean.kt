/*
 * Gson fills this record by copying each JSON key into the same-named field; all twelve fields are
 * declared String, including id, deleted and version.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson's String adapter also accepts JSON numbers and booleans and stores them as text, so a
 * numeric id still parses.
 */
data class AliAuthBean(
        @SerializedName("createTime") var createTime: String,
        @SerializedName("createUserId") var createUserId: String,
        @SerializedName("deleted") var deleted: String,
        @SerializedName("id") var id: String,
        @SerializedName("platform") var platform: String,
        @SerializedName("unionId") var unionId: String,
        @SerializedName("updateTime") var updateTime: String,
        @SerializedName("updateUserId") var updateUserId: String,
        @SerializedName("userId") var userId: String,
        @SerializedName("userInfo") var userInfo: String,
        @SerializedName("userType") var userType: String,
        @SerializedName("version") var version: String
)
