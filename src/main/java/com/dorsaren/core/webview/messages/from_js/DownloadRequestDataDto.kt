/*
 * Maps a download request read from JSON into SegmentRequestData, turning raw int codes into enums
 * and falling back to UNKNOWN when a code doesn't match.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentRequestData
import com.dorsaren.core.SegmentType

@JsonClass(generateAdapter = true)
internal data class DownloadRequestDataDto(
    val url: String,
    val uri: String,
    val quality: Int,
    val type: Int,
    val duration: Long,
    val bufferSize: Float,
    val timeout: Long?,
    val headers: Map<String, Any>?
) {
    fun toSegmentRequestData(): SegmentRequestData {
        // Quality is used as an ordinal index: any value from 0 to entries.size - 1 picks that
        // entry, while -1 or entries.size fall back to UNKNOWN.
        val resolvedQuality = if (quality in SegmentQuality.entries.indices) {
            SegmentQuality.entries[quality]
        } else {
            SegmentQuality.UNKNOWN
        }
        // Type is matched against each entry's code, not its position, and no match gives UNKNOWN.
        val resolvedType = SegmentType.entries.firstOrNull { it.code == type }
            ?: SegmentType.UNKNOWN
        // An absent timeout becomes -1L.
        return SegmentRequestData(
            url = url,
            uri = uri,
            quality = resolvedQuality,
            type = resolvedType,
            duration = duration,
            bufferSize = bufferSize,
            timeout = timeout ?: -1L
        )
    }
}
