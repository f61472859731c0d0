/*
 * Holds a spec price record that Gson builds from JSON, each @SerializedName tying a property to
 * the JSON key of the same name. A record carries a city code, a spec id, a type and a single
 * price, plus a pricesList of nested Prices entries.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class ForkCarSpecPriceBean(
	@SerializedName("cityCode") var cityCode: String,
	@SerializedName("createTime") var createTime : String,
	@SerializedName("createUserId") var createUserId : String,
	@SerializedName("deleted") var deleted : Int,
	@SerializedName("id") var id : Int,
	@SerializedName("price") var price : Double,
	@SerializedName("pricesList") var pricesList : List<Prices>,
	@SerializedName("specId") var specId : Int,
	@SerializedName("type") var type : String,
	 @SerializedName("updateTime") var updateTime : String,
	 @SerializedName("updateUserId") var updateUserId : String,
	@SerializedName("version") var version : Int
)
	{
		/**
		 * One price entry, holding a minValue and maxValue pair, a more flag and its own price.
		 */
		data class Prices(
	@SerializedName("createTime") var createTime : String,
	@SerializedName("createUserId") var createUserId : String,
	@SerializedName("deleted") var deleted : Int,
	@SerializedName("id") var id : Int,
	@SerializedName("maxValue") var maxValue : Int,
	@SerializedName("minValue" )var minValue : Double,
	@SerializedName("more") var more : Boolean,
	@SerializedName("price") var price : Double,
	@SerializedName("specPricesId") var specPricesId : Int,
	@SerializedName("updateTime") var updateTime : String,
	@SerializedName("updateUserId" )var updateUserId : String,
	@SerializedName("version") var version : Int
)
}
