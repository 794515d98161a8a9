/*
 * Models one ad break whose begin, end and duration arrive as seconds in Doubles and are read back
 * as millisecond Longs, with missing values becoming 0. hasTime and itsTimeToPreload both compare
 * a millisecond timestamp against that range.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class AdInjection(
    @SerializedName("begin")
    private val _startTimestamp: Double?,
    @SerializedName("end")
    private val _endTimestamp: Double?,
    @SerializedName("duration")
    private var _duration: Double?,
    @SerializedName("scte35_upid")
    var upid: Int?
) {

    /**
     * Seconds times 1000, then truncated by toLong: 12.3456 s gives 12345 ms, and null gives 0.
     */
    val durationMs: Long get() = (_duration?.times(1000) ?: 0).toLong()
    val startTimestampMs: Long get() = (_startTimestamp?.times(1000) ?: 0).toLong()
    val startTimestampSec: Double get() = _startTimestamp ?: 0.0
    val endTimestampMs: Long get() = (_endTimestamp?.times(1000) ?: 0).toLong()

    override fun toString(): String {
        // A new formatter is built on each call and set to UTC, so the output does not depend on
        // the device time zone.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val startTimestamp = sdf.format(Date(startTimestampMs))
        val endTimestamp = sdf.format(Date(endTimestampMs))
        return "AdInjection(startTimestampMs=$startTimestamp, endTimestampMs=$endTimestamp, durationMs=$durationMs)"
    }

    fun hasTime(timestamp: Long): Boolean {
        // The range is half-open: with start 1000 and end 2000, 1000 is inside and 2000 is not.
        return (startTimestampMs <= timestamp && timestamp < endTimestampMs)
    }

    fun itsTimeToPreload(timestamp: Long, interval: Long): Boolean {
        // Opens the range interval ms early: start 10000 and interval 3000 give true from 7000
        // until just before end.
        return (startTimestampMs - interval <= timestamp && timestamp < endTimestampMs)
    }
}
