/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone, and renders
 * millisecond durations as short clock strings.
 */
package com.galnotia.master.utils

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    private const val EMPTY_STRING = ""
    private const val DATE_PATTERN = "yyyy-MM-dd"
    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val DATE_TIME_PATTERN_ALT = "yyyy-MM-dd HH:mm:ss"
    private const val KB = 1024.0
    /**
     * MB is 1048576.0 and GB is 1073741824.0.
     */
    private const val MB = KB * 1024
    private const val GB = MB * 1024
    private val timeFormat = SimpleDateFormat("HH:mm")

    fun getTimeFromDateString(dateString: String): Long {
        val sdf = SimpleDateFormat(DATE_TIME_PATTERN)
        // Throws ParseException if the string does not match yyyy-MM-dd HH:mm:ss.
        return sdf.parse(dateString).time
    }

    fun getDateString(date: Date?, pattern: String?): String {
        return SimpleDateFormat(pattern).format(date)
    }

    fun getDateTimeString(time: Long): String {
        return getDateString(Date(time), DATE_TIME_PATTERN)
    }

    /**
     * 获取毫秒数对应的时分秒字符串
     *
     * @param time 毫秒
     */
    fun getDurationString(time: Long): String {
        // For example, 3,725,000 ms gives second 3725, m 62 and h 1, so 01:02:05; 5,250 ms gives
        // 05''250, and 250 ms gives ''250, because ms is the raw remainder and is not cut to two
        // digits.
        val ms = (time % 1000).toInt()
        val second = (time / 1000).toInt()
        val m = second / 60
        val h = m / 60
        var result: String
        if (h > 0) {
            result = String.format("%02d:%02d:%02d", h, m % 60, second % 60)
        } else if (m > 0) {
            result = String.format("%02d:%02d", m % 60, second % 60)
        } else if (second > 0) {
            result = String.format("%02d''%02d", second % 60, ms)
        } else {
            result = String.format("''%02d", ms)
        }
        return result
    }
}
