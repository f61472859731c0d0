/*
 * Gson-mapped payment response that holds two order numbers and a QR code string.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class OtherPayBean(
    @SerializedName("orderNum")
    var orderNum: String,
    @SerializedName("pyOrderNum")
    var pyOrderNum: String,
    @SerializedName("qrCode")
    var qrCode: String
)
