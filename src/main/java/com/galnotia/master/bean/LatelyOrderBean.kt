/*
 * Gson binds a recent-order JSON response into this bean and its nested types, matching each field
 * to the key named in its @SerializedName annotation. The top-level order holds lists of
 * addresses, amount lines and logs, plus single master-info and order-details objects. None of the
 * classes has a no-argument constructor, so Gson creates them without running the constructor. A
 * key missing from the JSON therefore leaves an object field null even though its Kotlin type is
 * non-null, and leaves numbers at 0 and booleans at false.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so a parsed order can be changed in place. The generated equals and
 * hashCode compare all constructor fields, including the nested lists, so two orders are equal
 * only when every address, amount line and log entry also matches.
 */
data class LatelyOrderBean(
    @SerializedName("address")
    var address: List<Addres>,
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
    // Each entry in the order's address list. The name Addres matches the property type above, so
    // renaming it means changing both places. Absent coordinates parse as 0.0 rather than null.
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

    // Each amount line carries its own orderAmount. It is a separate value from the top-level
    // orderAmount, and nothing here links the two.
    data class AmountDetail(
        @SerializedName("content")
        var content: String,
        @SerializedName("orderAmount")
        var orderAmount: Double,
        @SerializedName("remark")
        var remark: String
    )

    // This single object sits on the order rather than in a list. Missing counts, rates and scores
    // read as 0.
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

    // Holds one content and remark pair for the whole order, unlike the per-line remarks in
    // AmountDetail.
    data class OrderDetails(
        @SerializedName("content")
        var content: String,
        @SerializedName("remark")
        var remark: String
    )

    // Each log entry repeats many top-level fields, such as orderStatus, orderAmount and
    // workHours. Every entry keeps its own copy of these values, independent of the order's
    // current ones.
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
