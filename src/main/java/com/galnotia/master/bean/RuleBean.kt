/*
 * Holds one rule record as Gson maps it from JSON, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a non-null String, including id, deleted and version, so numeric or flag values
 * are kept as text; Serializable lets the record be written out whole.
 */
data class RuleBean(@SerializedName("category") var category: String,
                    @SerializedName("contentLink") var contentLink: String,
                    @SerializedName("createTime") var createTime: String,
                    @SerializedName("createUserId") var createUserId: String,
                    @SerializedName("deleted") var deleted: String,
                    @SerializedName("icon") var icon: String,
                    @SerializedName("id") var id: String,
                    @SerializedName("remark") var remark: String,
                    @SerializedName("title") var title: String,
                    @SerializedName("updateTime") var updateTime: String,
                    @SerializedName("updateUserId") var updateUserId: String,
                    @SerializedName("version") var version: String) : Serializable
