/*
 * Builds and sends one batched business-event report. createRequest fills a BusinessReportRequest
 * from RDeliverySetting, signs it, and attaches the events and callback. doRequest serialises the
 * request to JSON and POSTs it through NetInterface, and RequestCallback2 routes the network
 * result into handleResponse. handleResponse turns the server JSON into either onSuccess, with
 * batch size, delay in milliseconds and a sampling map, or onFailure, with a code and message. The
 * sign is computed from devId and clientTime, so those must be set before generateSign is called.
 */
package com.tencent.rdelivery.event

import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.net.Platform
import com.tencent.rdelivery.net.ResponseCode
import com.tencent.rdelivery.net.ServerUrls
import com.tencent.rdelivery.util.LogTag
import com.tencent.rdelivery.util.Logger
import com.tencent.rdelivery.util.SignUtils
import common.framework.api.dependency.network.NetInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BusinessReportRequest {
    /**
     * The request id is the construction time in milliseconds as text, so two requests built in
     * the same millisecond share it.
     */
    private var requestId = nowMillis().toString()
    private var appId = ""
    private val platform = Platform.ANDROID.value
    private var clientTime: Long = 0
    private var devId: String? = null

    private var sign: String? = null

    // 上报事件只增不减
    private val events: MutableList<EventMsg> = ArrayList()
    private var callback: ReportCallback? = null
    private var devManu = ""
    private var devType = ""

    /**
     * Signs by joining devId, clientTime in whole seconds, reportNum and the key
     * "rdelivery"+appKey with "$" separators, then passing that text to SignUtils.calculate. For
     * example, devId d1, clientTime 12345678 and 3 events give d1$12345$3$rdelivery followed by
     * appKey. A null devId is appended as the text null.
     */
    fun generateSign(appKey: String, reportNum: Int, busiId: String, tracer: Logger?): String {
        val sb = java.lang.StringBuilder()
        sb.append("rdelivery").append(appKey)
        val key = sb.toString()

        val signSb = java.lang.StringBuilder()
        signSb.append(devId)
            .append("$")
            .append(clientTime / 1000)
            .append("$")
            .append(reportNum)
            .append("$")
            .append(key)

        val sign = signSb.toString()
        val md5 = SignUtils.calculate(sign)

        tracer?.info(LogTag.build("BusinessReportRequest", busiId), "generateSign $md5")
        return md5
    }

    /**
     * Returns the live list rather than a copy, and createRequest adds the batch to it directly.
     */
    fun getEvents(): MutableList<EventMsg> {
        return events
    }

    fun getCallback(): ReportCallback? {
        return callback
    }

    fun setCallback(callback: ReportCallback?) {
        this.callback = callback
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setClientTime(clientTime: Long) {
        this.clientTime = clientTime
    }

    fun setSign(sign: String?) {
        this.sign = sign
    }

    fun setDevId(devId: String?) {
        this.devId = devId
    }

    fun setDevManu(f: String) {
        this.devManu = f
    }

    fun setDevType(t: String) {
        this.devType = t
    }

    /**
     * putOpt skips null values, so a null sign or devId is left out of base_info rather than sent
     * as null. Each event's toJson goes into msg_list in list order.
     */
    @Throws(JSONException::class)
    fun toRequestJson(): String {
        val baseInfo = JSONObject().apply {
            putOpt("req_id", requestId)
            putOpt("app_id", appId)
            putOpt("platform", platform)
            putOpt("dev_type", devType)
            putOpt("dev_manu", devManu)
            putOpt("client_time", clientTime)
            putOpt("sign", sign)
            putOpt("dev_id", devId)
        }

        val msgList = JSONArray().apply {
            for (event in events) {
                put(event.toJson())
            }
        }

        return JSONObject().apply {
            putOpt("base_info", baseInfo)
            putOpt("msg_list", msgList)
        }.toString()
    }

    /**
     * Bridges NetInterface results to the request's ReportCallback, which is read when the result
     * arrives.
     */
    private class RequestCallback2(private val setting: RDeliverySetting, private val request: BusinessReportRequest) :
        NetInterface.ResultCallback {
        override fun onFail(result: NetInterface.ErrorResult) {
            setting.getLogger()?.info(TAG, "doRequest onFail")
            val cb = request.getCallback()
            // Network failures are reported with the fixed code -100, and with an empty message
            // when none is given.
            cb?.onFailure(-100, result.getErrorMessage() ?: "")
        }

        /**
         * A result that is not a String becomes null here, which handleResponse turns into code -1
         * with the message get_req_ret_error.
         */
        override fun onSuccess(result: Any) {
            setting.getLogger()?.debug(
            LogTag.build(
                TAG,
                setting.getLogSubTag()
            ), "doRequest onSuccess = $result", setting.isDebugLogEnabled())

            (BusinessReportRequest.handleResponse(result as? String, request.getCallback(), setting.getLogger()))
        }
    }

    companion object BusinessReportRequestFactory {
        private const val TAG = "BusinessReportRequest"

        fun nowMillis(): Long {
            return System.currentTimeMillis()
        }

        fun createRequest(
            eventList: List<EventMsg>, callback: ReportCallback?, setting: RDeliverySetting
        ): BusinessReportRequest {
            setting.getLogger()?.info(LogTag.build(
                TAG,
                setting.getLogSubTag()
            ), "createRequest ")
            // Order matters here: devId and clientTime are set before generateSign reads them, and
            // reportNum is the size of eventList.
            val request: BusinessReportRequest = BusinessReportRequest()
            request.setAppId(setting.getAppId())
            request.setClientTime(nowMillis())

            request.setDevId(setting.getDevId())
            request.setDevType(setting.getDevType())
            request.setDevManu(setting.getDevManufacturer())
            val sign = request.generateSign(setting.getAppKey(), eventList.size, setting.getLogSubTag(), setting.getLogger())
            request.setSign(sign)

            request.getEvents().addAll(eventList)
            request.setCallback(callback)

            return request
        }

        fun getServerUrl(setting: RDeliverySetting): String {
            val result = ServerUrls.ServerUrlType.getServerUrl(setting, ServerUrls.ServerUrlType.BUSINESS_REPORT)

            setting.getLogger()?.info(TAG, "getServerUrl, result = $result")

            return result
        }

        /**
         * If toRequestJson throws, the error is logged and the POST still goes out with result
         * unchanged from its initial value.
         */
        fun doRequest(request: BusinessReportRequest, netInterface: NetInterface, setting: RDeliverySetting) {
            var result = ""
            var error: Throwable? = null
            try {
                result = request.toRequestJson()
            } catch (e: Throwable) {
                error = e
            }
            if (error != null) {
                setting.getLogger()?.error(
                    LogTag.build(
                        TAG,
                        setting.getLogSubTag()
                    ), "getFinalRequestString err", error
                )
            }
            setting.getLogger()
                ?.info(TAG, "doRequest payload = $result")

            val headers: Map<String, String> = mapOf("content-type" to "application/json")

            val cookies = emptyMap<String, String>()

            netInterface.requestWithMethod(
                NetInterface.HttpMethod.POST,
                getServerUrl(setting), headers, cookies,
                result, RequestCallback2(setting, request)
            )
        }

        /**
         * A null or non-JSON s fails decoding because s!! throws inside the try. That leaves json
         * null, so code falls back to -1 and the failure message to get_req_ret_error.
         */
        fun handleResponse(s: String?, cb: ReportCallback?, tracer: Logger?) {
            tracer?.info(TAG, "handleSuccess result = $s")
            var json: JSONObject? = null

            // decode
            try {
                json = JSONObject(s!!)
            } catch (e: Exception) {
                tracer?.error(
                    TAG,
                    "handleSuccess fail to decode code", e
                )
            }

            val code = json?.optInt("code", -1) ?: -1
            if (code == ResponseCode.SUCCESS.value) {
                // max_batch_size is -1 when the field is absent.
                val maxBatchSize: Int? = json?.optInt("max_batch_size", -1)
                // report_delay arrives in seconds and is converted to milliseconds, so 3 becomes
                // 3000; a missing value gives 0.
                val reportDelay = (json?.optInt("report_delay", 0) ?: 0) * 1000

                // Builds event_name to sampling pairs. With duplicate event names the later entry
                // wins, and a missing sampling_list gives an empty map.
                val samplingMap = json?.optJSONArray("sampling_list")?.let { samplingList ->
                    (0 until samplingList.length()).associate { i ->
                        val jsonItem = samplingList.getJSONObject(i)
                        jsonItem.optString("event_name") to jsonItem.optString("sampling")
                    }
                } ?: mutableMapOf()
                cb?.onSuccess(maxBatchSize, reportDelay, samplingMap)

            } else {
                // optString yields an empty string for a missing message, so the fallback text
                // applies only when json itself is null.
                val msg = json?.optString("message") ?: "get_req_ret_error"
                cb?.onFailure(code, msg)
            }
        }
    }
}
