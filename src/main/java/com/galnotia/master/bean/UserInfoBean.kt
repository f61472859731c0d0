/*
 * Maps a user profile from JSON through Gson, with each property bound to its JSON key by
 * SerializedName, so Kotlin names can change without altering the wire format. The nested
 * MasterImInfo holds the instant-messaging account id, name, token and avatar. Both classes
 * implement Serializable, so the whole profile can go through Java serialization.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets these fields reflectively, so a key missing from the JSON can leave a non-null-typed
 * property holding null.
 */
data class UserInfoBean(
    @SerializedName("address")
    var address: String,
    @SerializedName("age")
    var age: Int,
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("certificationStatus")
    var certificationStatus: Boolean,
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("districtCode")
    var districtCode: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("insuranceStatus")
    var insuranceStatus: String,
    @SerializedName("memberStatus")
    var memberStatus: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("phoneNum")
    var phoneNum: String,
    @SerializedName("provinceCode")
    var provinceCode: String,
    @SerializedName("registrationTime")
    var registrationTime: String,
    @SerializedName("riskControlStatus")
    var riskControlStatus: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("workType")
    var workType: String,
    @SerializedName("pwd")
    var pwd: String,
    @SerializedName("masterImInfo")
    var masterImInfo: MasterImInfo
) : Serializable {
    /**
     * This class must also stay Serializable, or serializing the outer profile throws
     * NotSerializableException.
     */
    data class MasterImInfo(
        @SerializedName("accountId")
        var accountId: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("token")
        var token: String,
        @SerializedName("avatar")
        var avatar: String
    ) : Serializable
}
