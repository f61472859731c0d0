/*
 * Holds one price entry parsed by Gson, with the same JSON keys as ForkCarSpecPriceBean.Prices.
 * Here minValue and price are typed Int rather than Double.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class ForkCarStartSpecPriceBean (
	@SerializedName("createTime") var createTime : String,
	@SerializedName("createUserId") var createUserId : String,
	@SerializedName("deleted") var deleted : Int,
	@SerializedName("id") var id : Int,
	@SerializedName("maxValue") var maxValue : Int,
	@SerializedName("minValue" )var minValue : Int,
	@SerializedName("more") var more : Boolean,
	@SerializedName("price") var price : Int,
	@SerializedName("specPricesId") var specPricesId : Int,
	@SerializedName("updateTime") var updateTime : String,
	@SerializedName("updateUserId" )var updateUserId : String,
	@SerializedName("version") var version : Int
)
