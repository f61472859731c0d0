/*
 * Carries a study entry's name, url, numeric uid and status text, mapped by Gson and Serializable.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StudyInfoBean(
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("uid")
    var uid: Long,
    @SerializedName("status")
    var status: String
) : Serializable
