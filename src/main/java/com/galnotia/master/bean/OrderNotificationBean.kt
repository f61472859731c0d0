/*
 * Describes an order notification as the strings orderType, page, type and orderNum, plus a data
 * field kept as a plain String. The nested OrderBean carries fuller order details such as amount,
 * employment type, hours, address and requirements. Only OrderBean implements Serializable, so it
 * can go where Java serialization is needed and the outer class cannot. Gson maps each property of
 * both classes through its SerializedName key.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class OrderNotificationBean(
    @SerializedName("orderType")
    var orderType : String,
    @SerializedName("page")
    var page : String,
    @SerializedName("type")
    var type : String,
    @SerializedName("orderNum")
    var orderNum : String,
    @SerializedName("data")
    var data : String
) {
    /**
     * OrderBean is nested, not inner, so it needs no outer instance. Every field is a String, a
     * Double or an ArrayList of String, and each of these types is serializable, so the whole
     * object can be serialized.
     */
    data class OrderBean(
        @SerializedName("orderNum")
        var orderNum: String,               //订单编号
        @SerializedName("orderType")
        var orderType: String,
        @SerializedName("orderAmount")
        var orderAmount: Double,            //订单金额
        @SerializedName("employmentType")
        var employmentType: String,         //雇佣类型
        @SerializedName("dateTime")
        var dateTime: String,
        @SerializedName("workHours")
        var workHours: String,              //工时预估
        @SerializedName("detailedAddress")
        var detailedAddress: ArrayList<String>,  //详细地址
        @SerializedName("readContent")
        var readContent: String,            //订单要求和说明
        @SerializedName("gender")
        var gender: String,
        @SerializedName("ags")
        var ags: ArrayList<String>
    ) : Serializable
}
