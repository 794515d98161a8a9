/*
 * Holds a segment statistics message: a timestamp plus result, request and timing parts read from
 * JSON. toSegmentStat builds the core SegmentStat by converting each part with its own method. The
 * Factory companion parses these params from a source through Moshi.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentStat
import okio.BufferedSource

@JsonClass(generateAdapter = true)
internal class SegmentStatParams(
    val timestamp: Long,
    val result: SegmentStatResultDto,
    val request: DownloadRequestDataDto,
    val timings: RequestTimingDto,
) : MessageParams {
    fun toSegmentStat(): SegmentStat =
        SegmentStat(
            timestamp = timestamp,
            result = result.toSegmentStatResult(),
            request = request.toSegmentRequestData(),
            timings = timings.toRequestTimings(),
        )

    companion object Factory : MessageParamsFactory<SegmentStatParams> {
        override fun create(
            moshi: Moshi,
            source: BufferedSource,
        ): SegmentStatParams? = moshi.adapter(SegmentStatParams::class.java).fromJson(source)
    }
}
