/*
 * Holds one chat message as a type tag and its text, mapped by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class ChatMessageBean(
    @SerializedName("type")
    var type: String,

    /**
     * 消息内容
     */
    @SerializedName("text")
    var text: String
)
