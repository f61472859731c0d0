/*
 * Holds the batch size, report delay and per-key sampling values for event reporting. They are
 * loaded from a JSON string, changed through update and saved with toJsonString, which writes the
 * same keys the string constructor reads. samplingMap is a ConcurrentHashMap.
 */
package com.tencent.rdelivery.event

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class ReportConfig {

    var maxBatchSize = 10
    var reportDelay: Long = 5 * 1000
    var samplingMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    // 指定空参构造
    constructor()

    constructor(jsonString: String) {
        // Any parse failure is swallowed. Fields assigned before the failure keep their new
        // values, and the rest keep their defaults of 10 and 5 * 1000.
        try {
            val json = JSONObject(jsonString)
            maxBatchSize = json.optInt("maxBatchSize", 10)
            reportDelay = json.optLong("reportDelay", 5 * 1000)
            val samplingJson = json.optJSONObject("samplingMap")
            if (samplingJson != null) {
                samplingJson.keys().forEach { key ->
                    samplingMap[key] = samplingJson.getString(key)
                }
            }
        } catch (throwable: Throwable) {
            // ignore
        }
    }

    // 更新配置
    fun update(maxBatchSize: Int?, reportDelay: Int?, samplingMap: Map<String, String>?) {
        // Null or non-positive arguments are ignored, so update(0, -1, null) changes nothing.
        if (maxBatchSize != null && maxBatchSize > 0) {
            this.maxBatchSize = maxBatchSize
        }
        if (reportDelay != null && reportDelay > 0) {
            this.reportDelay = reportDelay.toLong()
        }
        // A null or empty map keeps the current sampling entries. A non-empty map replaces all of
        // them instead of merging.
        if (samplingMap != null && samplingMap.isNotEmpty()) {
            this.samplingMap.clear()
            this.samplingMap.putAll(samplingMap)
        }
    }

    fun toJsonString(): String {
        val json = JSONObject()
        json.put("maxBatchSize", maxBatchSize)
        json.put("reportDelay", reportDelay)
        json.put("samplingMap", JSONObject(samplingMap.toMap()))
        return json.toString()
    }

}
