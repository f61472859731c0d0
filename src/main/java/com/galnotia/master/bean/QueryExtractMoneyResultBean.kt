/*
 * Gson-mapped query result with a message plus two separate status strings, alStatus and wxStatus.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class QueryExtractMoneyResultBean(
    @SerializedName("alStatus")
    var alStatus: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("wxStatus")
    var wxStatus: String
)
