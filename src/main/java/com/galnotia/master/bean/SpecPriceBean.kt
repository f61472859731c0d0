/*
 * Gson fills name from JSON key address, and price from amountDetails.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class SpecPriceBean(
    @SerializedName("address")
    var name: String,
    @SerializedName("amountDetails")
    var price: String
)
