/*
 * Models a withdrawal reply holding two nested transfer results, an Alipay fund transfer and a
 * WeChat transfer, each mapped from JSON keys of the same names by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class ExtractMoneyBean(
    @SerializedName("alipayFundTransferResponse") var alipayFundTransferResponse: AlipayFundTransferResponse,
    @SerializedName("weChatTransferResponse") var weChatTransferResponse: WeChatTransferResponse
) {
    /**
     * Status and transfer date stay raw strings; nothing here parses them.
     */
    data class AlipayFundTransferResponse(
        @SerializedName("orderId") var orderId: String,
        @SerializedName("outBizNo") var outBizNo: String,
        @SerializedName("payFundOrderId") var payFundOrderId: String,
        @SerializedName("status") var status: String,
        @SerializedName("transDate") var transDate: String
    )

    /**
     * State, creation time and failure reason are kept as unparsed strings.
     */
    data class WeChatTransferResponse(
        @SerializedName("createTime") var createTime: String,
        @SerializedName("failReason") var failReason: String,
        @SerializedName("outBillNo") var outBillNo: String,
        @SerializedName("packageInfo") var packageInfo: String,
        @SerializedName("state") var state: String,
        @SerializedName("transferBillNo") var transferBillNo: String
    )
}
