/*
 * Pairs a name with a data string for Gson to read or write as JSON.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class DemandBean(
    @SerializedName("name") var name: String,
    @SerializedName("data") var data: String
)
