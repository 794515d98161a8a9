/*
 * Carries one segment's result statistics as parsed from JSON and maps them field for field onto
 * SegmentStatResult, changing only mode.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.SegmentStatResult

/**
 * Every property must be present except targetId, which has a default, and skippedPdnSize, which
 * may be null.
 */
@JsonClass(generateAdapter = true)
internal data class SegmentStatResultDto(
    val skippedPdnSize: Long?,
    val flags: Long,
    val active: Boolean,
    val haves: Int,
    val swarmSize: Int,
    val swarmSizeTotal: Int,
    val segmentId: String,
    val sourceId: String,
    val targetId: String = "",
    val waitTimeout: Long,
    val downloadTimeout: Long,
    val size: Long,
    val connected: Boolean,
    val mode: Int,
) {
    fun toSegmentStatResult(): SegmentStatResult {
        // Out-of-range numbers are clamped instead of throwing: if PeeringMode had three entries,
        // 7 would map to the last entry and -1 to the first.
        val mode = mode.coerceIn(PeeringMode.entries.indices).let { PeeringMode.entries[it] }
        return SegmentStatResult(
            segmentId = segmentId,
            sourceId = sourceId,
            targetId = targetId,
            waitTimeout = waitTimeout,
            downloadTimeout = downloadTimeout,
            size = size,
            connected = connected,
            mode = mode,
            skippedPdnSize = skippedPdnSize,
            flags = flags,
            active = active,
            haves = haves,
            swarmSize = swarmSize,
            swarmSizeTotal = swarmSizeTotal,
        )
    }
}
