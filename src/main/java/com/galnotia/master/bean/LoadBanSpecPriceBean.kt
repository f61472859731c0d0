/*
 * Holds one pricing record as parsed by Gson, with each property bound to the JSON key named in
 * its @SerializedName annotation. The outer class carries record metadata plus three lists of
 * price rows, and the three nested row classes have the same twelve fields. Gson fills fields by
 * reflection, not through the Kotlin constructor, because no constructor without arguments exists.
 * So a key missing from the JSON can leave a non-null Kotlin property null or zero, and callers
 * reading these fields should allow for that.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only specPrices is typed as ArrayList, so callers can add or remove its rows in place;
 * squareSpecPrices and weightSpecPrices are exposed as read-only List.
 */
data class LoadBanSpecPriceBean(
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    @SerializedName("deleted")
    var deleted: Int,
    @SerializedName("gelcloth")
    var gelcloth: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("specId")
    var specId: Int,
    @SerializedName("specPrices")
    var specPrices: ArrayList<SpecPrice>,
    @SerializedName("squareSpecPrices")
    var squareSpecPrices: List<SquareSpecPrice>,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    @SerializedName("version")
    var version: Int,
    @SerializedName("weightSpecPrices")
    var weightSpecPrices: List<WeightSpecPrice>
) {
    /**
     * Row type for specPrices, carrying minValue, maxValue, the more flag and price, plus a
     * cabinetSpecPricesId.
     */
    data class SpecPrice(
        @SerializedName("cabinetSpecPricesId")
        var cabinetSpecPricesId: Int,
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
     * Same fields as SpecPrice, but a separate type, so passing a row into another list needs an
     * explicit field-by-field copy.
     */
    data class SquareSpecPrice(
        @SerializedName("cabinetSpecPricesId")
        var cabinetSpecPricesId: Int,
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
     * Row type for weightSpecPrices; its fields match the other two row classes exactly.
     */
    data class WeightSpecPrice(
        @SerializedName("cabinetSpecPricesId")
        var cabinetSpecPricesId: Int,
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
