/*
 * Persists business events in a per-instance key-value store and uploads them in batches on a
 * main-looper timer. A flush that starts loads up to maxBatchSize stored events and drops those
 * already tried five times. It then writes back a raised retry count and sends the rest through
 * BusinessReportRequest on a network task. The success callback deletes the sent events, stores
 * the server's new ReportConfig and reschedules if anything is left. The reporting flag stops a
 * new flush from starting while one is running.
 */
package com.tencent.rdelivery.event

import android.os.Handler
import android.os.Looper
import com.tencent.rdelivery.RDeliveryDependencies
import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.util.LogTag
import app.storage.KeyValueStore
import common.framework.api.dependency.task.TaskInterface
import org.json.JSONObject

class ReportManager(private val dependencyInjector: RDeliveryDependencies,
                    private val setting: RDeliverySetting
) {

    /**
     * There is one store per RDelivery instance; it holds the ReportConfig under spReportConfigKey
     * and each event under its eventUuid.
     */
    private val storage: KeyValueStore =
        dependencyInjector.storageFactory.open("busi_report_data_${setting.getRDeliveryInstanceIdentifier()}")

    private var reportConfig: ReportConfig
    private val spReportConfigKey = "key_report_config_${setting.getRDeliveryInstanceIdentifier()}"

    private val handler = Handler(Looper.getMainLooper())
    private val flushTask = Runnable { triggerBatchReport() }

    /**
     * Volatile because it is read on the main looper and cleared from report callbacks, which may
     * run on another thread.
     */
    @Volatile
    private var reporting = false

    init {
        val readConfig = storage.getString(spReportConfigKey, "")
        reportConfig = if (readConfig.isNullOrEmpty()) {
            ReportConfig()
        } else {
            ReportConfig(readConfig)
        }

        // The first flush runs 5000 ms after construction; later ones use
        // reportConfig.reportDelay.
        handler.postDelayed(flushTask, 5000)
        setting.getLogger()?.info(TAG, "init reportConfig = ${reportConfig.toJsonString()}")
    }

    // Reads up to maxBatchSize stored events, skipping the config entry and unparsable values
    private fun loadEvents(maxBatchSize: Int): List<EventMsg> {
        // Order follows storage.keys, and unparsable entries are skipped but stay in storage.
        return (storage.keys ?: arrayOf()).asSequence()
            .filterNotNull()
            .filter { it != spReportConfigKey }
            .mapNotNull { key ->
                val eventStr = storage.getString(key, null)
                eventStr?.let { str ->
                    kotlin.runCatching {
                        EventMsg.parse(JSONObject(str))
                    }.getOrNull()
                }
            }
            .take(maxBatchSize)
            .toList()
    }


    private fun removeEvent(event: EventMsg) {
        storage.remove(event.eventUuid)
    }

    private fun updateReportConfig(maxBatchSize: Int?, reportDelay: Int?, samplingMap: Map<String, String>?) {
        reportConfig.update(maxBatchSize, reportDelay, samplingMap)
        storage.putString(spReportConfigKey, reportConfig.toJsonString())
    }

    /**
     * Removing first keeps at most one pending flushTask, so a later call restarts the delay
     * instead of adding another run.
     */
    private fun scheduleFlush() {
        handler.removeCallbacks(flushTask)
        handler.postDelayed(flushTask, reportConfig.reportDelay.toLong())
    }

    private fun saveEvent(event: EventMsg) {
        storage.putString(event.eventUuid, event.toJson().toString())
    }

    // 任务回调设置上报状态
    fun setReporting(status: Boolean) {
        reporting = status
    }

    private fun triggerBatchReport() {
        if (reporting) {
            setting.getLogger()?.info(LogTag.build(
                TAG,
                setting.getLogSubTag()
            ), "triggerBatchReport return for last task not finish ")
            return
        }
        reporting = true
        // The events loaded in this batch are the ones deleted by eventUuid on success.
        val events = loadEvents(reportConfig.maxBatchSize).toMutableList()

        // 直接在循环中移除超过重试次数的元素
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()

            // An event loaded with retryCount 4 is still sent and stored as 5; the next time it
            // loads with 5, it is deleted without being sent.
            if (item.retryCount >= 5) {
                removeEvent(item)
                iterator.remove()
            }
        }

        // This can be empty when storage holds only the config, only unparsable entries, or only
        // events past the retry limit.
        if (events.isEmpty()) {
            reporting = false
            setting.getLogger()?.info(LogTag.build(
                TAG,
                setting.getLogSubTag()
            ), "triggerBatchReport return for empty events ")

            // 如果有其余数据（非config），则开启计时开发下次上报
            val hasEvent = storage.keys?.any { it != spReportConfigKey } ?: false
            if (hasEvent) {
                scheduleFlush()
            }
            return
        }

        val eventsInfo = events.joinToString(prefix = "", separator = ", ", postfix = "") { it.eventName }
        setting.getLogger()?.info(LogTag.build(
            TAG,
            setting.getLogSubTag()
        ), "Starting batch report for events: $eventsInfo")

        // Increment retry count for loaded events
        // 先增加重试次数并保存
        events.forEach { evt ->
            val newRetryMsg = EventMsg(evt)
            // The raised count is saved before the request starts, so an attempt counts even if no
            // callback ever arrives.
            newRetryMsg.retryCount = newRetryMsg.retryCount + 1
            saveEvent(newRetryMsg)
        }

        val cb: ReportCallback = object : ReportCallback {
            override fun onSuccess(
                maxBatchSize: Int?, reportDelay: Int?,
                samplingList: Map<String, String>?
            ) {
                setting.getLogger()?.info(LogTag.build(
                    TAG,
                    setting.getLogSubTag()
                ), "reportBusinessEvent, batch onSuccess")
                // Server values replace the config and are persisted before the events are
                // removed.
                updateReportConfig(maxBatchSize, reportDelay, samplingList)

                // 在成功回调中删除事件
                events.forEach { evt ->
                    removeEvent(evt)
                }

                // Checked after the deletes, so only events that were not in this batch, such as
                // ones added during the request, trigger another flush.
                val hasEvent = (storage.keys ?: arrayOf()).any { it != spReportConfigKey }
                // Cleanup
                setReporting(false)

                if (hasEvent) {
                    // 如果有其余数据（非config），则开启计时开发下次上报
                    scheduleFlush()
                }
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                // Failure only clears the flag. The events stay stored with their raised retry
                // count, and no flush is scheduled here.
                setReporting(false)
                setting.getLogger()?.info(LogTag.build(
                    TAG,
                    setting.getLogSubTag()
                ), "reportBusinessEvent, batch onFail, err: $errCode, reason: $errMsg")
            }
        }

        // The request is built on the calling thread; only the POST runs inside the network task.
        val request: BusinessReportRequest = BusinessReportRequest.createRequest(events, cb, setting)
        dependencyInjector.taskInterface.startTask(TaskInterface.TaskType.NETWORK_TASK, object : TaskInterface.Task("reportBusinessEvent", TaskInterface.Priority.NORMAL_PRIORITY) {
            override fun run() {
                (BusinessReportRequest.doRequest(request, dependencyInjector.netInterface, setting))
            }
        })
    }

    companion object ReportManagerCompanion {
        private const val TAG = "RDelivery_BRManager"
    }
}
