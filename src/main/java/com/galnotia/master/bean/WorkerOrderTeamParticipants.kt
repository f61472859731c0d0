/*
 * Carries a participant's user id and order number, read from JSON by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class WorkerOrderTeamParticipants(
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("orderNum")
    var orderNum: String
)
