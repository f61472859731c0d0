/*
 * Holds a paged query result as parsed from JSON by Gson. The outer class carries the paging
 * counters and two lists: orders, made of Order entries, and records, made of Record entries, each
 * of which carries its own orderTypes list of OrderType. Every property names its JSON key through
 * @SerializedName, so renaming a Kotlin property leaves the key it reads unchanged. If a key is
 * absent from the JSON, Gson leaves that field at its JVM default: null for strings and lists even
 * though the Kotlin types are non-null, and 0 or false for numbers and booleans.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Top-level response object; its fields are all var, so a parsed instance can be changed in place
 * after parsing. Being a data class, two instances compare equal when every field, including the
 * nested lists, compares equal.
 */
data class QueryMasterBean(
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
     * One entry of orders, pairing a column name with a boolean asc flag.
     */
    data class Order(
        @SerializedName("asc")
        var asc: Boolean,
        @SerializedName("column")
        var column: String
    )

    /**
     * One entry of records. amount is a Double, so a fractional JSON number parses; id, age,
     * outletsInfoId and version are Int, so Gson rejects a fractional or out-of-range number there
     * with a JsonSyntaxException. status and certificationStatus expect JSON booleans, while the
     * other status fields are read as strings.
     */
    data class Record(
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
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("createUserId")
        var createUserId: String,
        @SerializedName("deleted")
        var deleted: Int,
        @SerializedName("districtCode")
        var districtCode: String,
        @SerializedName("emblemImg")
        var emblemImg: String,
        @SerializedName("gender")
        var gender: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("idCard")
        var idCard: String,
        @SerializedName("infoImg")
        var infoImg: String,
        @SerializedName("insuranceStatus")
        var insuranceStatus: String,
        @SerializedName("memberStatus")
        var memberStatus: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("orderTypes")
        var orderTypes: List<OrderType>,
        @SerializedName("outletsInfoId")
        var outletsInfoId: Int,
        @SerializedName("outletsInfoName")
        var outletsInfoName: String,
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
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("updateUserId")
        var updateUserId: String,
        @SerializedName("version")
        var version: Int,
        @SerializedName("workType")
        var workType: String
    ) {
        // An element of a Record's orderTypes list. That list is declared as a Kotlin List, which
        // Gson fills with an ArrayList. The numeric fields follow the same Int parsing rule as in
        // Record.
        data class OrderType(
            @SerializedName("createTime")
            var createTime: String,
            @SerializedName("createUserId")
            var createUserId: String,
            @SerializedName("deleted")
            var deleted: Int,
            @SerializedName("employmentType")
            var employmentType: String,
            @SerializedName("id")
            var id: Int,
            @SerializedName("masterInfoId")
            var masterInfoId: Int,
            @SerializedName("orderType")
            var orderType: String,
            @SerializedName("specification")
            var specification: String,
            @SerializedName("updateTime")
            var updateTime: String,
            @SerializedName("updateUserId")
            var updateUserId: String,
            @SerializedName("version")
            var version: Int
        )
    }
}
