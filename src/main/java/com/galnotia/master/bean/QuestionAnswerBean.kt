/*
 * Holds one question-and-answer record that Gson fills from JSON by the key in each SerializedName
 * annotation, and that Java serialization can write whole.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties typed Any take whatever JSON value arrives, such as a string, a Double or a map, so
 * callers must check the type before use.
 */
data class QuestionAnswerBean(
    @SerializedName("answer") var answer: String,
    @SerializedName("createTime") var createTime: Any,
    @SerializedName("createUserId") var createUserId: Any,
    @SerializedName("deleted") var deleted: String,
    @SerializedName("faqType") var faqType: String,
    @SerializedName("id") var id: String,
    @SerializedName("level") var level: String,
    @SerializedName("parentId") var parentId: String,
    @SerializedName("question") var question: String,
    @SerializedName("title") var title: Any,
    @SerializedName("updateTime") var updateTime: Any,
    @SerializedName("updateUserId") var updateUserId: Any,
    @SerializedName("userType") var userType: Any,
    @SerializedName("version") var version: String
) : Serializable
