/*
 * Holds one record of order counts and revenue figures, with each property filled from the JSON
 * key named in its SerializedName annotation by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * Both revenue fields are Int, unlike the Double orderAmount in OrderNotificationBean.OrderBean.
 */
data class OrderAndIncomeBean(

    @SerializedName("createTime") var createTime : String,
    @SerializedName("createUserId") var createUserId : String,
    @SerializedName("dayRevenue") var dayRevenue : Int,
    @SerializedName("deleted") var deleted : Int,
    @SerializedName("id") var id : Int,
    @SerializedName("totalOrder") var totalOrder : Int,
    @SerializedName("totalRevenue") var totalRevenue : Int,
    @SerializedName("updateTime") var updateTime : String,
    @SerializedName("updateUserId") var updateUserId : String,
    @SerializedName("version") var version : Int

)
