/*
 * Holds a face-recognition response that Gson builds from JSON: code and msg sit on the outer
 * class, and the result key fills the nested Result with match, score, status and task fields.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class FaceRecognitionBean(
    @SerializedName("code")
    var code: Int,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("result")
    var result: Result
) {
    /**
     * Gson reads actionImages with no element type, so JSON objects arrive as maps and numbers as
     * Double, and callers must cast them before use.
     */
    data class Result(
        @SerializedName("actionImages")
        var actionImages: List<Any>,
        @SerializedName("avatar")
        var avatar: String,
        @SerializedName("faceMatched")
        var faceMatched: Int,
        @SerializedName("isPayed")
        var isPayed: Int,
        @SerializedName("picType")
        var picType: Int,
        @SerializedName("reasonType")
        var reasonType: Int,
        @SerializedName("similarityScore")
        var similarityScore: Double,
        @SerializedName("status")
        var status: Int,
        @SerializedName("taskId")
        var taskId: String
    )
}
