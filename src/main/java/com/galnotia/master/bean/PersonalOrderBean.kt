/*
 * Gson fills these classes from one page of a paged order query, matching each JSON key through
 * its @SerializedName annotation. A Kotlin property can therefore be renamed freely, but the
 * annotation string must keep the server's key. The outer bean holds the paging figures and two
 * lists: the sort entries and the order records themselves. Each Record nests its addresses,
 * amount lines, master details, order details, log entries and chat identity as further data
 * classes declared inside it. All properties are var, so any code holding a parsed bean can change
 * it in place.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class it compares by all eleven properties, and its two ArrayList fields compare
 * element by element, so two pages are equal only when every record and every sort entry also
 * match.
 */
data class PersonalOrderBean(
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
     * One entry of the orders list, pairing a column name with the asc flag; the list keeps the
     * order in which the JSON array listed them, so index 0 is the first entry received.
     */
    data class Order(
        @SerializedName("asc")
        var asc: Boolean,
        @SerializedName("column")
        var column: String
    )

    /**
     * One order in the page. Its orderAmount is a Double, as is the orderAmount in AmountDetail
     * and OrderLog, so a fractional value such as 12.5 parses in all three.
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
        var workHours: String,
        @SerializedName("masterImInfo")
        var masterImInfo: MasterImInfo
    ) {
        // One address entry; a Record holds a list of these, so a single order may carry several.
        // latitude and longitude are Doubles, so a coordinate such as 31.2304 keeps its fraction
        // when parsed.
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

        // One line of the amount breakdown.
        data class AmountDetail(
            @SerializedName("content")
            var content: String,
            @SerializedName("orderAmount")
            var orderAmount: Double,
            @SerializedName("remark")
            var remark: String
        )

        // orderCount, positiveReviewRate and score are Ints, so Gson rejects a fractional JSON
        // value such as 4.5 for them with a JsonSyntaxException, unlike the Double amounts
        // elsewhere in Record.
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

        // Free-text content and remark for the order, bound from a single JSON object rather than
        // a list.
        data class OrderDetails(
            @SerializedName("content")
            var content: String,
            @SerializedName("remark")
            var remark: String
        )

        // One log entry; it repeats many of Record's key names, orderNum and orderStatus among
        // them, so a change to one of those key strings must be made in each class that binds it.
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
        // Only this nested type implements Serializable, so it alone can be written with Java
        // serialization; the Record that holds it, and the outer bean, do not implement the
        // interface.
        data class MasterImInfo(
        @SerializedName("id")
        var id: String,
        @SerializedName("token")
        var token: String
    ):Serializable
    }
}
