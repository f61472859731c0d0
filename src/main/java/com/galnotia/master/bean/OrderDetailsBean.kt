/*
 * Models the JSON body of a single order's details as Gson-bound data classes. The outer class
 * holds order-level fields and owns lists of nested address, amount-line and log records, plus one
 * master-info and one details object. Gson fills each property from the JSON key named in its
 * @SerializedName. That key matches the property name here, so renaming a property leaves the
 * binding intact.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Amounts, times, distance and counts are kept as strings, so any arithmetic or sorting must parse
 * them first; evaluateFlag, invoicingFlag and paymentFlag are the only Boolean fields. Properties
 * typed Any, such as outletsName and score, take whatever JSON type arrives: Gson turns a number
 * into a Double and an object into a map.
 */
data class OrderDetailsBean(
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
    var orderAmount: String,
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
    var orderTakerBy: String,
    @SerializedName("orderType")
    var orderType: String,
    @SerializedName("outletsInfoId")
    var outletsInfoId: String,
    @SerializedName("outletsName")
    var outletsName: Any,
    @SerializedName("paymentFlag")
    var paymentFlag: Boolean,
    @SerializedName("pricingModelType")
    var pricingModelType: String,
    @SerializedName("score")
    var score: Any,
    @SerializedName("specification")
    var specification: String,
    @SerializedName("teamId")
    var teamId: String,
    @SerializedName("workHours")
    var workHours: String
) {
    // One entry of the address list. Latitude and longitude arrive as strings and must be parsed
    // before any map or distance use, and contactName is untyped like the outer Any fields.
    data class Addres(
        @SerializedName("address")
        var address: String,
        @SerializedName("contactName")
        var contactName: Any,
        @SerializedName("detailedAddress")
        var detailedAddress: String,
        @SerializedName("latitude")
        var latitude: String,
        @SerializedName("longitude")
        var longitude: String,
        @SerializedName("phone")
        var phone: String
    )

    // One line of the amount breakdown, with its own orderAmount string kept apart from the
    // order-level total.
    data class AmountDetail(
        @SerializedName("content")
        var content: String,
        @SerializedName("orderAmount")
        var orderAmount: String,
        @SerializedName("remark")
        var remark: String
    )

    // Master profile attached to the order. Name, picture and phone are untyped Any, while
    // orderCount, positiveReviewRate and score are strings.
    data class MasterInfo(
        @SerializedName("masterName")
        var masterName: Any,
        @SerializedName("masterPicture")
        var masterPicture: Any,
        @SerializedName("orderCount")
        var orderCount: String,
        @SerializedName("phone")
        var phone: Any,
        @SerializedName("positiveReviewRate")
        var positiveReviewRate: String,
        @SerializedName("score")
        var score: String
    )

    // Free-text content and remark for the order as a whole.
    data class OrderDetails(
        @SerializedName("content")
        var content: String,
        @SerializedName("remark")
        var remark: String
    )

    // One entry of orderLogs. It repeats many order-level fields such as status, amount, type and
    // work hours, so each entry carries its own copy of those values next to its content and
    // createTime.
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
        var orderAmount: String,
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
        var teamId: String,
        @SerializedName("workHours")
        var workHours: String
    )
}
