/*
 * Holds one station record that Gson fills from JSON. Each SerializedName key is spelled exactly
 * like its property, so renaming a property in Kotlin does not change the JSON it reads or writes.
 * Coordinates are kept as Double while distance is kept as text, and the ids, deleted, responsible
 * and version fields are Int flags or counters.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all 27 properties. Two records that differ only
 * in updateTime or version therefore compare unequal.
 */
data class BindedStationBean(
    @SerializedName("address")
    var address: String,
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("cityName")
    var cityName: String,
    @SerializedName("contactName")
    var contactName: String,
    @SerializedName("contactPhone")
    var contactPhone: String,
    @SerializedName("contractFile")
    var contractFile: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("distance")
    var distance: String,
    @SerializedName("districtCode")
    var districtCode: String,
    @SerializedName("districtName")
    var districtName: String,
    @SerializedName("doorPhoto")
    var doorPhoto: String,
    @SerializedName("franchiseFeeCertificate")
    var franchiseFeeCertificate: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("name")
    var name: String,
    @SerializedName("otherFile")
    var otherFile: String,
    @SerializedName("provinceOperateId")
    var provinceOperateId: Int,
    @SerializedName("provincesCode")
    var provincesCode: String,
    @SerializedName("provincesName")
    var provincesName: String,
    @SerializedName("responsible")
    var responsible: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
)
