/*
 * Holds one named picture URL, which Gson fills from the name and url keys.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class FeeStandardsPictureBean(
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String
)
