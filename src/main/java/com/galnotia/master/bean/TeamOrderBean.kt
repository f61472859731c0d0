/*
 * Holds one page of team orders as parsed from JSON by Gson. The outer class carries the paging
 * counters and sort orders, and each Record nests its addresses, price lines, master details,
 * order details and log entries. Gson fills these classes by reflection, matching each JSON key to
 * the name in @SerializedName, so a Kotlin property can be renamed, by hand or by a code shrinker,
 * without breaking the mapping as long as its annotation stays. Nothing here checks or computes
 * anything, so every value is exactly what the server sent.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * These classes have no no-argument constructor, so Gson creates them without calling a
 * constructor at all. A key missing from the JSON therefore leaves even a non-null property such
 * as records or orders holding null, and code reading a reply that may omit a key should expect
 * that.
 */
data class TeamOrderBean(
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
     * One sort instruction for the page: column names the field to sort by, and asc is true for
     * ascending order and false for descending.
     */
    data class Order(
        @SerializedName("asc")
        var asc: Boolean,
        @SerializedName("column")
        var column: String
    )

    /**
     * One order in the page, identified by orderNum. orderAmount is the order total while
     * amountDetails lists the separately priced lines, and the two are stored independently, so
     * nothing here makes them agree.
     */
    data class Record(
        @SerializedName("address")
        var address: ArrayList<Addres>,
        @SerializedName("amountDetails")
        var amountDetails: ArrayList<AmountDetail>,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("distance")
        var distance: String,
        @SerializedName("employmentType")
        var employmentType: String,
        @SerializedName("evaluateFlag")
        var evaluateFlag: Boolean,
        @SerializedName("invoicingFlag")
        var invoicingFlag: Boolean,
        @SerializedName("masterInfo")
        var masterInfo: MasterInfo,
        @SerializedName("masterType")
        var masterType: String,
        @SerializedName("orderAmount")
        var orderAmount: Double,
        @SerializedName("orderBelongs")
        var orderBelongs: String,
        @SerializedName("orderDetails")
        var orderDetails: OrderDetails,
        @SerializedName("orderLogs")
        var orderLogs: ArrayList<OrderLog>,
        @SerializedName("orderNum")
        var orderNum: String,
        @SerializedName("orderStatus")
        var orderStatus: String,
        @SerializedName("orderTakerBy")
        var orderTakerBy: Int,
        @SerializedName("orderType")
        var orderType: String,
        @SerializedName("outletsInfoId")
        var outletsInfoId: Int,
        @SerializedName("outletsName")
        var outletsName: String,
        @SerializedName("paymentFlag")
        var paymentFlag: Boolean,
        @SerializedName("pricingModelType")
        var pricingModelType: String,
        @SerializedName("score")
        var score: Int,
        @SerializedName("specification")
        var specification: String,
        @SerializedName("teamId")
        var teamId: Int,
        @SerializedName("workHours")
        var workHours: String
    ) {
        // One address entry for an order; an order can carry several in its address list, each
        // with its own contact name, phone and coordinates.
        data class Addres(
            @SerializedName("address")
            var address: String,
            @SerializedName("contactName")
            var contactName: String,
            @SerializedName("detailedAddress")
            var detailedAddress: String,
            @SerializedName("latitude")
            var latitude: Double,
            @SerializedName("longitude")
            var longitude: Double,
            @SerializedName("phone")
            var phone: String
        )

        // One priced line of an order, with content describing the line and orderAmount giving its
        // amount.
        data class AmountDetail(
            @SerializedName("content")
            var content: String,
            @SerializedName("orderAmount")
            var orderAmount: Double,
            @SerializedName("remark")
            var remark: String
        )

        // Summary figures for the master tied to the order. orderCount, positiveReviewRate and
        // score are Int, so Gson fails to parse a reply that gives any of them a fractional value
        // such as 4.5.
        data class MasterInfo(
            @SerializedName("masterName")
            var masterName: String,
            @SerializedName("masterPicture")
            var masterPicture: String,
            @SerializedName("orderCount")
            var orderCount: Int,
            @SerializedName("phone")
            var phone: String,
            @SerializedName("positiveReviewRate")
            var positiveReviewRate: Int,
            @SerializedName("score")
            var score: Int
        )

        data class OrderDetails(
            @SerializedName("content")
            var content: String,
            @SerializedName("remark")
            var remark: String
        )

        // One entry in an order's history. It carries its own copy of fields that also appear on
        // Record, such as orderNum, orderStatus and orderAmount, so a log line can be read without
        // its parent order.
        data class OrderLog(
            @SerializedName("content")
            var content: String,
            @SerializedName("createTime")
            var createTime: String,
            @SerializedName("employmentType")
            var employmentType: String,
            @SerializedName("masterType")
            var masterType: String,
            @SerializedName("orderAmount")
            var orderAmount: Double,
            @SerializedName("orderNum")
            var orderNum: String,
            @SerializedName("orderStatus")
            var orderStatus: String,
            @SerializedName("orderType")
            var orderType: String,
            @SerializedName("remark")
            var remark: String,
            @SerializedName("specification")
            var specification: String,
            @SerializedName("teamId")
            var teamId: Int,
            @SerializedName("workHours")
            var workHours: String
        )
    }
}
