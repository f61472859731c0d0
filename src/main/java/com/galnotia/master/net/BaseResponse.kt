/*
 * Gson-mapped envelope: code and msg strings beside a nullable payload of type T.
 */
package com.galnotia.master.net

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BaseResponse<T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: T?,
    @SerializedName("msg")
    val msg: String,
) : Serializable
