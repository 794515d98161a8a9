package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.RequestTimings

/**
 * Property names match the JSON keys, so req_start keeps its underscore; toRequestTimings maps it
 * to requestStartTimestamp.
 */
@JsonClass(generateAdapter = true)
data class RequestTimingDto(
    val req_start: Long,
    val tthave: Long,
    val ttsent: Long,
    val ttfb: Long,
    val ttlb: Long,
    val ttfinish: Long,
) {
    fun toRequestTimings(): RequestTimings = RequestTimings(
        requestStartTimestamp = req_start,
        timeToHave = tthave,
        timeToSent = ttsent,
        timeToFirstByte = ttfb,
        timeToLastByte = ttlb,
        timeToFinish = ttfinish,
    )
}
