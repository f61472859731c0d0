/*
 * Describes one odd-job order as Gson reads it from JSON. Each property binds to the key named in
 * its @SerializedName. The outer object holds a list of AddressResponse entries and one
 * DetailsResponse. Amounts, counts and coordinates arrive as String rather than as numbers.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill these properties without calling this constructor, so a key missing from the JSON
 * can leave a non-null property holding null at runtime.
 */
data class OddJobOrderDetailsBean(
    @SerializedName("addressResponseList")
    var addressResponseList: ArrayList<AddressResponse>,
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("detailsResponse")
    var detailsResponse: DetailsResponse,
    @SerializedName("distance")
    var distance: String,
    @SerializedName("districtCode")
    var districtCode: String,
    @SerializedName("employmentType")
    var employmentType: String,
    @SerializedName("orderAmount")
    var orderAmount: String,
    @SerializedName("orderBelongs")
    var orderBelongs: String,
    @SerializedName("orderType")
    var orderType: String,
    @SerializedName("outletsName")
    var outletsName: Any,
    @SerializedName("paymentModels")
    var paymentModels: String,
    @SerializedName("pricingModelType")
    var pricingModelType: String,
    @SerializedName("publishedBy")
    var publishedBy: String,
    @SerializedName("releaseNum")
    var releaseNum: String,
    @SerializedName("releaseStatus")
    var releaseStatus: String,
    @SerializedName("specification")
    var specification: String,
    @SerializedName("takeOrdersWorkersNum")
    var takeOrdersWorkersNum: String,
    @SerializedName("workHours")
    var workHours: String,
    @SerializedName("workersNum")
    var workersNum: String
) {
    data class AddressResponse(
        @SerializedName("address")
        var address: String,
        @SerializedName("contactName")
        var contactName: String,
        @SerializedName("detailedAddress")
        var detailedAddress: String,
        @SerializedName("latitude")
        var latitude: String,
        @SerializedName("longitude")
        var longitude: String,
        @SerializedName("phone")
        var phone: String,
        @SerializedName("releaseNum")
        var releaseNum: Any
    )

    /**
     * Its releaseNum is Any, as in AddressResponse, while the outer releaseNum is typed String.
     */
    data class DetailsResponse(
        @SerializedName("content")
        var content: String,
        @SerializedName("releaseNum")
        var releaseNum: Any,
        @SerializedName("remark")
        var remark: String
    )
}
