/*
 * Describes a nested JSON reply for Gson, which fills each property from the key named in its
 * SerializedName annotation. The outer level carries code and msg, plus a result object holding
 * isPayed, status, taskId and the recognised card details.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class IdCardRecognitionResultBean(
    @SerializedName("code") var code: Int,
    @SerializedName("msg") var msg: String,
    @SerializedName("result") var result: Result
) {
    data class Result(
        @SerializedName("isPayed") var isPayed: Int,
        @SerializedName("ocrResponseDetail") var ocrResponseDetail: OcrResponseDetail,
        @SerializedName("status") var status: Int,
        @SerializedName("taskId") var taskId: String
    ) {
        /**
         * Every field here, birthday and expireDate included, is kept as the raw string from the
         * JSON, so any date parsing is left to callers.
         */
        data class OcrResponseDetail(
            @SerializedName("address") var address: String,
            @SerializedName("authority") var authority: String,
            @SerializedName("birthday") var birthday: String,
            @SerializedName("expireDate") var expireDate: String,
            @SerializedName("gender") var gender: String,
            @SerializedName("nation") var nation: String,
            @SerializedName("ocrCardNo") var ocrCardNo: String,
            @SerializedName("ocrName") var ocrName: String
        )
    }
}
