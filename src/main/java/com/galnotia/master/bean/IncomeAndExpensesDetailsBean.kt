/*
 * Holds one page of income and expense records as Gson decodes it, with each SerializedName key
 * tying a JSON field to a property. The outer class carries the paging figures and sort orders,
 * while the nested Record and Order types hold the rows and their sort rules.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Paging values are taken as sent; nothing here checks that records holds at most size items or
 * that pages agrees with total.
 */
data class IncomeAndExpensesDetailsBean(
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
     * One sort rule: column names the sorted field, and asc set to true means ascending.
     */
    data class Order(
        @SerializedName("asc")
        var asc: Boolean,
        @SerializedName("column")
        var column: String
    )

    /**
     * One transaction row; transactionAmount and the time fields stay strings, so sums or date
     * ordering need parsing first.
     */
    data class Record(
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("createUserId")
        var createUserId: String,
        @SerializedName("deleted")
        var deleted: Int,
        @SerializedName("description")
        var description: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("payType")
        var payType: String,
        @SerializedName("referenceId")
        var referenceId: String,
        @SerializedName("transactionAmount")
        var transactionAmount: String,
        @SerializedName("transactionTime")
        var transactionTime: String,
        @SerializedName("transactionType")
        var transactionType: String,
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("updateUserId")
        var updateUserId: String,
        @SerializedName("userId")
        var userId: Int,
        @SerializedName("version")
        var version: Int
    )
}
