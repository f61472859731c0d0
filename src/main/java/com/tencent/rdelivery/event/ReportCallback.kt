/*
 * Outcome of one batch report: new tuning values, or an error code and message.
 */
package com.tencent.rdelivery.event

interface ReportCallback {
    fun onSuccess(maxBatchSize: Int?, reportDelay: Int?, samplingList: Map<String, String>?)
    fun onFailure(errCode: Int, errMsg: String)
}
