/*
 * Gson model of an ID-card OCR reply. A code and msg envelope wraps a Result, which holds the task
 * and payment fields and the nested card fields that were read.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property binds to its SerializedName key, so renaming a Kotlin property leaves the JSON
 * mapping unchanged.
 */
data class IdCardBean(
    @SerializedName("code")
    var code: Int,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("result")
    var result: Result
) {
    /**
     * Result and the envelope are not Serializable, so only ocrResponseDetail can be handed on
     * through Java serialization.
     */
    data class Result(
        @SerializedName("isPayed")
        var isPayed: Int,
        @SerializedName("ocrResponseDetail")
        var ocrResponseDetail: OcrResponseDetail,
        @SerializedName("status")
        var status: Int,
        @SerializedName("taskId")
        var taskId: String
    ) {
        /**
         * Every card field here is a String, age included, unlike IdCardOcrBean, where age is an
         * Int.
         */
        data class OcrResponseDetail(
            @SerializedName("address")
            var address: String,
            @SerializedName("authority")
            var authority: String,
            @SerializedName("birthday")
            var birthday: String,
            @SerializedName("expireDate")
            var expireDate: String,
            @SerializedName("gender")
            var gender: String,
            @SerializedName("nation")
            var nation: String,
            @SerializedName("ocrCardNo")
            var ocrCardNo: String,
            @SerializedName("ocrName")
            var ocrName: String,
            @SerializedName("age")
            var age: String
        ):Serializable
    }
}
