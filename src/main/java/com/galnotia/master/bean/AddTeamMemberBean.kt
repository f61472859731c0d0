/*
 * Gson copies the JSON keys masterId and masterName into these two fields.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class AddTeamMemberBean(
        @SerializedName("masterId") var masterId: Int,
        @SerializedName("masterName") var masterName: String
)
