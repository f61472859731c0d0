/*
 * Holds one spec-price record parsed from JSON with Gson: a city code, a spec id and audit fields,
 * plus two lists of price rows that give minValue, maxValue and price. Each @SerializedName key is
 * the same as its property name, so a property can be renamed in Kotlin without changing the JSON
 * key it reads. The two nested row types have the same fields.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by reflection instead of calling this constructor, so if a key is
 * missing from the JSON, a String or List property holds null despite its non-null type, and an
 * Int holds 0.
 */
data class LoadGuiSpecPriceBean(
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
    @SerializedName("itemSpecPrices")
    var itemSpecPrices: List<ItemSpecPrice>,
    @SerializedName("specId")
    var specId: Int,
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
     * One entry of itemSpecPrices, with a range held in minValue and maxValue and an Int price.
     */
    data class ItemSpecPrice(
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
     * Same fields and keys as ItemSpecPrice, but a separate class, so weightSpecPrices parses into
     * its own type.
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
