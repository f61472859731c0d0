/*
 * Holds one odd-job order decoded from JSON by Gson, with each SerializedName giving the exact key
 * a property is read from and written to. The order nests one details object and a list of address
 * objects, and all three levels carry their own releaseNum string. Amounts and coordinates are
 * Doubles, head counts are Ints, and other values, such as distance and workHours, stay strings.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * No property has a default, so the class has no no-argument constructor; Gson may then build it
 * without running the constructor, leaving keys absent from the JSON as null despite the non-null
 * types.
 */
data class OddJobOrderBean(
        @SerializedName("addressResponseList")
        var addressResponseList: ArrayList<AddressResponse>,
        @SerializedName("cityCode")
        var cityCode: String,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("distance")
        var distance: String,
        @SerializedName("detailsResponse")
        var detailsResponse: DetailsResponse,
        @SerializedName("districtCode")
        var districtCode: String,
        @SerializedName("employmentType")
        var employmentType: String,
        @SerializedName("orderAmount")
        var orderAmount: Double,
        @SerializedName("orderBelongs")
        var orderBelongs: String,
        @SerializedName("orderType")
        var orderType: String,
        @SerializedName("outletsName")
        var outletsName: String,
        @SerializedName("publishedBy")
        var publishedBy: Int,
        @SerializedName("releaseNum")
        var releaseNum: String,
        @SerializedName("releaseStatus")
        var releaseStatus: String,
        @SerializedName("specification")
        var specification: String,
        @SerializedName("takeOrdersWorkersNum")
        var takeOrdersWorkersNum: Int,
        @SerializedName("workHours")
        var workHours: String,
        @SerializedName("workersNum")
        var workersNum: Int
) {
    data class DetailsResponse(
            @SerializedName("content")
            var content: String,
            @SerializedName("releaseNum")
            var releaseNum: String,
            @SerializedName("remark")
            var remark: String
    )

    /**
     * Latitude and longitude must arrive as JSON numbers to fill these Doubles.
     */
    data class AddressResponse(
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
            var phone: String,
            @SerializedName("releaseNum")
            var releaseNum: String
    )
}
