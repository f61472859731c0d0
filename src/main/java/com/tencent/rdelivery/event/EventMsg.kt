/*
 * Holds one reported event's fields and converts them to and from a JSONObject with snake_case
 * keys. parse builds an instance from JSON, toJson writes it back, and the copy constructor gives
 * an independent instance whose extInfo map is separate from the source's. Feeding a toJson result
 * to parse restores the written fields, with sysVerRaw taking the value of sysVer, since only
 * sys_ver is written.
 */
package com.tencent.rdelivery.event

import org.json.JSONObject

class EventMsg() {

    var eventName: String = ""
    var errCode: Int = 0
    var cost: Long = 0
    var sampling: Int = 1

    var configKey: String = ""
    var subTaskId: String = ""

    var systemId: String = ""
    var sysVerRaw: String = ""
    var sysVer: String = ""
    var sdkVer: String = ""
    var netType: Int = -1
    var eventTime: Long = 0
    var retryCount: Int = 0
    var eventUuid: String = ""

    var extInfo = mutableMapOf<String, String>()

    companion object {

        fun parse(jsonObject: JSONObject): EventMsg {
            return EventMsg().apply {
                eventName = jsonObject.optString("event_name", "")
                // Missing numeric keys read as 0 through optInt and optLong rather than the field
                // defaults, so an absent sampling gives 0 instead of 1 and an absent net_type
                // gives 0 instead of -1.
                errCode = jsonObject.optInt("err_code")
                cost = jsonObject.optLong("cost")
                sampling = jsonObject.optInt("sampling")
                configKey = jsonObject.optString("config_key")
                subTaskId = jsonObject.optString("sub_task_id")
                systemId = jsonObject.optString("system_id", "")
                // sysVerRaw and sysVer are both read from the same sys_ver key, and toJson writes
                // back only sysVer.
                sysVerRaw = jsonObject.optString("sys_ver", "")
                sysVer = jsonObject.optString("sys_ver", "")
                sdkVer = jsonObject.optString("sdk_ver", "")
                netType = jsonObject.optInt("net_type")
                eventTime = jsonObject.optLong("event_time")
                retryCount = jsonObject.optInt("retry_count")
                eventUuid = jsonObject.optString("event_uuid")
                val extObj = jsonObject.optJSONObject("ext_info")
                if (extObj != null) {
                    // Each ext_info entry is copied into a new mutable map. A missing or
                    // non-object ext_info gives null from optJSONObject, so extInfo ends up empty.
                    extInfo = extObj.keys().asSequence().map { it to extObj.getString(it) }.toMap().toMutableMap()
                } else {
                    extInfo = mutableMapOf()
                }
            }
        }

    }

    // 拷贝构造
    constructor(eventMsg: EventMsg) : this() {
        this.eventName = eventMsg.eventName
        this.errCode = eventMsg.errCode
        this.cost = eventMsg.cost
        this.sampling = eventMsg.sampling
        this.configKey = eventMsg.configKey
        this.subTaskId = eventMsg.subTaskId
        this.systemId = eventMsg.systemId
        this.sysVerRaw = eventMsg.sysVerRaw
        this.sysVer = eventMsg.sysVer
        this.sdkVer = eventMsg.sdkVer
        this.netType = eventMsg.netType
        this.eventTime = eventMsg.eventTime
        this.retryCount = eventMsg.retryCount
        this.eventUuid = eventMsg.eventUuid
        // toMutableMap builds a new map, so later edits to either instance's extInfo do not reach
        // the other.
        this.extInfo = eventMsg.extInfo.toMutableMap()
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            putOpt("event_name", eventName)
            putOpt("err_code", errCode)
            putOpt("cost", cost)
            putOpt("sampling", sampling)
            // Empty configKey and subTaskId are left out of the output, and parse then reads them
            // back as empty strings through optString.
            if (configKey.isNotEmpty()) {
                putOpt("config_key", configKey)
            }
            if (subTaskId.isNotEmpty()) {
                putOpt("sub_task_id", subTaskId)
            }
            putOpt("system_id", systemId)
            putOpt("sys_ver", sysVer)
            putOpt("sdk_ver", sdkVer)
            putOpt("net_type", netType)
            putOpt("event_time", eventTime)
            putOpt("retry_count", retryCount)
            putOpt("event_uuid", eventUuid)
            // putOpt skips a null value, so an empty extInfo produces no ext_info key at all.
            putOpt("ext_info", if (extInfo.isNotEmpty()) JSONObject(extInfo.toMap()) else null)
        }
    }

}
