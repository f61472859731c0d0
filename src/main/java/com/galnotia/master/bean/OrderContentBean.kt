/*
 * Holds an order's content: the ags and fileList string lists, a gender, and an Int inputValue
 * paired with its unit string, mapped from JSON by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The lists are declared as java.util.ArrayList rather than Kotlin List, so they can be changed in
 * place.
 */
data class OrderContentBean(

    @SerializedName("ags")
    var ags: ArrayList<String>,
    @SerializedName("fileList")
    var fileList: ArrayList<String>,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("inputValue")
    var inputValue: Int,
    @SerializedName("unit")
    var unit: String

)
