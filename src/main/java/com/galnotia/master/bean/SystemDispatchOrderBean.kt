/*
 * Holds, for Gson, a paged JSON response of dispatched orders, from page counters and sort
 * settings down to each order's addresses, price lines, worker profile, details and log entries.
 * Data goes one way: Gson matches each JSON key named in @SerializedName to a property and fills
 * the nested classes from nested objects and arrays. None of the classes adds behaviour beyond
 * what a Kotlin data class generates. All properties are var, so parsed objects can be changed in
 * place after parsing.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Top level of one page. The current, size, pages and total fields only carry what the server
 * sends; nothing here checks them against each other or against records.size. Because the
 * serialized names match the property names, the annotations keep the JSON mapping intact if a
 * property is renamed. When Gson creates these classes without calling the constructor, a missing
 * key leaves a non-null property null, and the failure only shows when that property is read.
 */
data class SystemDispatchOrderBean(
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
    var orders: List<Order>,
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
     * One sort entry, pairing a column name with its direction: asc true means ascending.
     */
    data class Order(
        @SerializedName("asc")
        var asc: Boolean,
        @SerializedName("column")
        var column: String
    )

    /**
     * One order on the page. Some of its fields, such as orderNum, orderStatus and orderType, also
     * appear on OrderLog, so each log entry can hold those values as they stood at that point.
     * Lists declared as ArrayList can be changed by callers, while those declared as List are
     * read-only in Kotlin.
     */
    data class Record(
        @SerializedName("address")
        var address: ArrayList<Addres>,
        @SerializedName("amountDetails")
        var amountDetails: List<AmountDetail>,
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
        var orderLogs: List<OrderLog>,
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
        // One contact point on an order, with a free-text address, coordinates in decimal degrees,
        // and a contact name and phone.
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

        // One line of an order's price breakdown. Nothing here requires these orderAmount values
        // to add up to the record's orderAmount.
        data class AmountDetail(
            @SerializedName("content")
            var content: String,
            @SerializedName("orderAmount")
            var orderAmount: Double,
            @SerializedName("remark")
            var remark: String
        )

        // Profile of the worker on an order, with counts and ratings kept as whole numbers.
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

        // Free-text description and remark for an order.
        data class OrderDetails(
            @SerializedName("content")
            var content: String,
            @SerializedName("remark")
            var remark: String
        )

        // One entry in an order's log, holding a copy of the order's key fields together with the
        // entry's own content and createTime.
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
