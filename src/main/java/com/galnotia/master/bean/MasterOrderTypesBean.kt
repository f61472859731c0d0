/*
 * Gson maps the employmentType and orderType JSON keys onto these two strings.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class MasterOrderTypesBean(
        @SerializedName("employmentType")
        var employmentType: String,
        @SerializedName("orderType")
        var orderType: String
)
