/*
 * Holds a pricing record that Gson decodes from JSON, with each @SerializedName key matching its
 * property name; the outer record carries city and spec identifiers plus two lists of price tiers,
 * one for items and one for weights, whose entries share the same field layout.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties without calling this constructor, so Kotlin's non-null types are not
 * checked for keys missing from the JSON; all properties are var, so a decoded instance can be
 * changed in place.
 */
data class LoadCarSpecPriceBean(
    @SerializedName("carItemSpecPrices")
    var carItemSpecPrices: List<CarItemSpecPrice>,
    @SerializedName("carWeightSpecPrices")
    var carWeightSpecPrices: List<CarWeightSpecPrice>,
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("specId")
    var specId: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int
) {
    /**
     * Each tier holds a minValue and maxValue pair, a price, a more flag and carSpecPricesId;
     * nothing here checks that minValue is at most maxValue.
     */
    data class CarItemSpecPrice(
        @SerializedName("carSpecPricesId")
        var carSpecPricesId: Int,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("createUserId")
        var createUserId: String,
        @SerializedName("deleted")
        var deleted: Int,
        @SerializedName("id")
        var id: Int,
        @SerializedName("maxValue")
        var maxValue: Int,
        @SerializedName("minValue")
        var minValue: Int,
        @SerializedName("more")
        var more: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("updateUserId")
        var updateUserId: String,
        @SerializedName("version")
        var version: Int
    )

    /**
     * Has the same fields and JSON keys as CarItemSpecPrice but is a separate type, so a weight
     * tier cannot be passed where an item tier is expected.
     */
    data class CarWeightSpecPrice(
        @SerializedName("carSpecPricesId")
        var carSpecPricesId: Int,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("createUserId")
        var createUserId: String,
        @SerializedName("deleted")
        var deleted: Int,
        @SerializedName("id")
        var id: Int,
        @SerializedName("maxValue")
        var maxValue: Int,
        @SerializedName("minValue")
        var minValue: Int,
        @SerializedName("more")
        var more: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("updateTime")
        var updateTime: String,
        @SerializedName("updateUserId")
        var updateUserId: String,
        @SerializedName("version")
        var version: Int
    )
}
