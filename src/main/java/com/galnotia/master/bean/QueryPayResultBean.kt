/*
 * Gson-mapped payment query result with a Double amount, the raw paymentResponse string, and a
 * transStat code with its name in transStatName.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class QueryPayResultBean(
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("paymentResponse")
    var paymentResponse: String,
    @SerializedName("transStat")
    var transStat: String,
    @SerializedName("transStatName")
    var transStatName: String
)
