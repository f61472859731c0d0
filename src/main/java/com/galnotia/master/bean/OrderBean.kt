/*
 * Holds one order as parsed from JSON by Gson, which matches each property to the key named in its
 * @SerializedName annotation rather than to the Kotlin name. The order carries a list of Addres
 * entries and one nested OrderDetails object, both filled in the same pass.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Properties typed Any receive whatever Gson builds for that JSON value, such as a map for an
 * object or a Double for a number, so callers must cast them. Amounts, times and distances are
 * kept as strings and are not parsed here.
 */
data class OrderBean(
    @SerializedName("address")
    var address: ArrayList<Addres>,
    @SerializedName("amountDetails")
    var amountDetails: Any,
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
    var masterInfo: Any,
    @SerializedName("masterType")
    var masterType: String,
    @SerializedName("orderAmount")
    var orderAmount: String,
    @SerializedName("orderBelongs")
    var orderBelongs: String,
    @SerializedName("orderDetails")
    var orderDetails: OrderDetails,
    @SerializedName("orderLogs")
    var orderLogs: Any,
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
    // Latitude and longitude stay strings exactly as sent, so turning them into numbers is left to
    // the caller.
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

    // Filled from the nested orderDetails object.
    data class OrderDetails(
        @SerializedName("content")
        var content: String,
        @SerializedName("remark")
        var remark: String
    )
}
