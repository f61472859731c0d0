/*
 * Holds a team record that Gson fills from JSON, each @SerializedName key naming its property,
 * with per-member details nested in a list. Both classes are Serializable, so the whole object can
 * be serialized.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class MyTeamBean(
    @SerializedName("avatar") var avatar: String,
    @SerializedName("insuranceStatus") var insuranceStatus: String,
    @SerializedName("masterTeamInfoDetails") var masterTeamInfoDetails: ArrayList<MasterTeamInfoDetail>,
    @SerializedName("personal") var personal: Boolean,
    @SerializedName("phoneNum") var phoneNum: String,
    @SerializedName("role") var role: String,
    @SerializedName("score") var score: Int,
    @SerializedName("teamId") var teamId: Int,
    @SerializedName("teamLeaderId") var teamLeaderId: Int,
    @SerializedName("teamName") var teamName: String
) : Serializable {
    /**
     * Must stay Serializable because the outer bean holds it in a list; avatar alone is nullable
     * here.
     */
    data class MasterTeamInfoDetail(
        @SerializedName("avatar") var avatar: String?,
        @SerializedName("id") var id: Int,
        @SerializedName("masterId") var masterId: Int,
        @SerializedName("masterName") var masterName: String,
        @SerializedName("personal") var personal: Boolean,
        @SerializedName("phoneNum") var phoneNum: String,
        @SerializedName("role") var role: String,
        @SerializedName("teamId") var teamId: Int
    ) : Serializable
}
