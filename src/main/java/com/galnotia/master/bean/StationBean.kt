/*
 * Holds one page of station results as parsed from JSON by Gson, with paging counters beside the
 * page's station rows. Each property reads the JSON key named in its SerializedName annotation, so
 * Kotlin property names can change without breaking parsing, but the annotation strings must keep
 * matching the server's keys. The nested Order and Record types describe the sort entries and the
 * station rows.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these properties without running this constructor unless a no-argument constructor
 * exists, so a key missing from the JSON leaves a non-null property holding null, or zero for
 * numbers, and callers should not rely on the non-null types alone.
 */
data class StationBean(

    @SerializedName("countId")
    var countId: String,
    @SerializedName("current")
    var current: Int,
    @SerializedName("maxLimit")
    var maxLimit: Int,
    @SerializedName("optimizeCountSql")
    var optimizeCountSql: Boolean,
    @SerializedName("optimizeJoinOfCountSql")
    var optimizeJoinOfCountSql: Boolean,
    @SerializedName("orders")
    var orders: ArrayList<Order>,
    @SerializedName("pages")
    var pages: Int,
    @SerializedName("records")
    var records: ArrayList<Record>,
    @SerializedName("searchCount")
    var searchCount: Boolean,
    @SerializedName("size")
    var size: Int,
    @SerializedName("total")
    var total: Int

) {
    /**
     * One sort entry: the column it names and whether that column sorts ascending.
     */
    data class Order(
        @SerializedName("asc")
        var asc: Boolean,
        @SerializedName("column")
        var column: String
    ) : Serializable

    /**
     * One station row; Serializable, so a single row can be put into an Intent or Bundle, which
     * the outer page class cannot be because it does not implement Serializable.
     */
    data class Record(
        @SerializedName("address")
        var address: String,
        @SerializedName("amount")
        var amount: Int,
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
    ) : Serializable
}
