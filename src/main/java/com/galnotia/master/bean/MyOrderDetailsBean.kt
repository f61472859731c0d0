/*
 * Models the order-detail JSON payload, binding each property to a fixed JSON key through Gson's
 * @SerializedName, so renaming a Kotlin property does not change the key it reads. The outer class
 * holds order-level values and nests six types for addresses, amount lines, master info, order
 * details, log entries and client IM info, reached through its list and object properties. Every
 * class implements Serializable, so the whole tree can go through Java serialization as one
 * object; String and ArrayList already qualify, and Gson fills the List-typed amountDetails with
 * an ArrayList.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Several parameters have no default, so Kotlin generates no no-argument constructor. Gson then
 * allocates instances without running the constructor, so the defaults written here (0, false,
 * empty string) apply only when Kotlin code calls the constructor. A key absent from the JSON
 * leaves its field at the JVM zero value, which is null for String and object fields despite their
 * non-null types. As a data class, equals and hashCode compare every property, with nested lists
 * compared element by element.
 */
data class MyOrderDetailsBean(
    /**
     * 地址信息
     */
    @SerializedName("address")
    var address: ArrayList<Addres>,
    /**
     * 金额明细
     */
    @SerializedName("amountDetails")
    var amountDetails: List<AmountDetail>,
    /**
     * 订单创建时间
     */
    @SerializedName("createTime")
    var createTime: String = "",
    /**
     * 距离
     */
    @SerializedName("distance")
    var distance: String,
    /**
     * 雇佣类型
     */
    @SerializedName("employmentType")
    var employmentType: String = "",
    /**
     * true 用户已评价，false 用户未评价
     */
    @SerializedName("evaluateFlag")
    var evaluateFlag: Boolean = false,
    /**
     * true 已开票，false 未开票
     */
    @SerializedName("invoicingFlag")
    var invoicingFlag: Boolean = false,
    /**
     * 师傅信息
     */
    @SerializedName("masterInfo")
    var masterInfo: MasterInfo,
    /**
     * 师傅类型
     */
    @SerializedName("masterType")
    var masterType: String,
    /**
     * 预估金额
     */
    @SerializedName("orderAmount")
    var orderAmount: Float = 0f,
    /**
     * 订单来源
     */
    @SerializedName("orderBelongs")
    var orderBelongs: String,
    /**
     * 订单详情
     */
    @SerializedName("orderDetails")
    var orderDetails: OrderDetails,
    /**
     * 订单日志
     */
    @SerializedName("orderLogs")
    var orderLogs: ArrayList<OrderLog>,
    /**
     * 订单编号
     */
    @SerializedName("orderNum")
    var orderNum: String = "",
    /**
     * 订单状态
     */
    @SerializedName("orderStatus")
    var orderStatus: String,
    /**
     * 抢单人
     */
    @SerializedName("orderTakerBy")
    var orderTakerBy: Int = 0,
    /**
     * 工单类型
     */
    @SerializedName("orderType")
    var orderType: String,
    /**
     * 网点id
     */
    @SerializedName("outletsInfoId")
    var outletsInfoId: Int = 0,
    /**
     * 网点名称
     */
    @SerializedName("outletsName")
    var outletsName: String = "",
    /**
     * 是否付款
     */
    @SerializedName("paymentFlag")
    var paymentFlag: Boolean = false,
    /**
     * 计价模式类型
     */
    @SerializedName("pricingModelType")
    var pricingModelType: String = "",
    /**
     * 评分
     */
    @SerializedName("score")
    var score: Int = 0,
    /**
     * 机型
     */
    @SerializedName("specification")
    var specification: String,
    @SerializedName("teamId")
    var teamId: Int = 0,
    /**
     * 工时类型
     */
    @SerializedName("workHours")
    var workHours: String = ""
    ,
    /**
     * 客户IM信息
     */
    @SerializedName("clientImInfo")
    var clientImInfo:ClientImInfo,
    @SerializedName("callMade")
    var callMade: String
) : Serializable {

    // One entry of the address list. Latitude and longitude read 0.0 when missing either way:
    // through the Kotlin default when constructed in code, or through the JVM default when Gson
    // decodes an entry without them.
    data class Addres(
        @SerializedName("address")
        var address: String,
        @SerializedName("contactName")
        var contactName: String,
        @SerializedName("detailedAddress")
        var detailedAddress: String,
        @SerializedName("latitude")
        var latitude: Double = 0.toDouble(),
        @SerializedName("longitude")
        var longitude: Double = 0.toDouble(),
        @SerializedName("phone")
        var phone: String
    ) : Serializable

    // One line of the amountDetails breakdown. Its orderAmount is a Float decoded from that line's
    // own object, separate from the top-level estimated orderAmount, and content and remark are
    // kept as plain text from the JSON.
    data class AmountDetail(
        @SerializedName("content")
        var content: String,
        @SerializedName("orderAmount")
        var orderAmount: Float = 0f,
        @SerializedName("remark")
        var remark: String
    ) : Serializable

    // Holds the object under masterInfo. orderCount, positiveReviewRate and score are Ints, so if
    // the JSON gives a fractional number such as 4.5, Gson throws an exception instead of rounding
    // it.
    data class MasterInfo(
        /**
         *  masterName: 名字
         *  masterPicture: 头像url
         *  orderCount: 服务次数
         *  phone: 师傅电话号码
         *  positiveReviewRate: 好评率
         *  score: 评分
         */
        @SerializedName("masterName")
        var masterName: String,
        @SerializedName("masterPicture")
        var masterPicture: String,
        @SerializedName("orderCount")
        var orderCount: Int = 0,
        @SerializedName("phone")
        var phone: String,
        @SerializedName("positiveReviewRate")
        var positiveReviewRate: Int = 0,
        @SerializedName("score")
        var score: Int = 0
    ) : Serializable

    /**
     * content: 订单内容(JSON字符串)
     */
    data class OrderDetails(
        @SerializedName("content")
        var content: String,
        @SerializedName("remark")
        var remark: String
    ) : Serializable

    // One entry of orderLogs. It repeats order-level keys such as orderStatus, orderAmount and
    // workHours, each decoded from that entry's own JSON object, so these values can differ from
    // the top-level fields of the same name.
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
        var orderAmount: Float = 0f,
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
        var teamId: Int = 0,
        @SerializedName("workHours")
        var workHours: String
    ) : Serializable

    // Like the other nested classes, this one implements Serializable, so it can be passed on
    // its own apart from the enclosing order.
    data class ClientImInfo (
            @SerializedName("accountId")
            var accountId: String,
            @SerializedName("token")
            var token: String,
            @SerializedName("name")
            var name: String,
            @SerializedName("avatar")
            var avatar: String
    ):Serializable
}
