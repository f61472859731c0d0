/*
 * Gson reads the JSON amount and freezeAmount values into these two Float fields.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class BalanceBean(@SerializedName("amount")
                       var amount: Float,
                       @SerializedName("freezeAmount")
                       var freezeAmount: Float)
