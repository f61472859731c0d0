/*
 * Gson model of one flat ID-card record that is Serializable as a whole.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys differ from IdCardBean's detail, for example birthDay against birthday. Because id and
 * age are Int, Gson rejects a non-numeric value for them instead of keeping the text.
 */
data class IdCardOcrBean(
    @SerializedName("address")
    var address: String,
    @SerializedName("birthDay")
    var birthDay: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("idNo")
    var idNo: String,
    @SerializedName("issuedBy")
    var issuedBy: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("nation")
    var nation: String,
    @SerializedName("validityPeriod")
    var validityPeriod: String,
    @SerializedName("verifyId")
    var verifyId: String,
    @SerializedName("age")
    var age: Int
):Serializable
