/*
 * Holds the segment id carried by a segment-open resolve message and, through its companion
 * factory, parses one such object from a JSON stream with the Moshi adapter for this class.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.MessageParamsFactory
import com.dorsaren.core.webview.messages.from_js.SegmentParams
import okio.BufferedSource

@JsonClass(generateAdapter = true)
data class SegmentOpenResolveResult(
    override val segmentId: SegmentId
) : SegmentParams {
    companion object Factory : MessageParamsFactory<SegmentOpenResolveResult> {
        override fun create(moshi: Moshi, source: BufferedSource): SegmentOpenResolveResult? {
            // A JSON object without segmentId makes the adapter throw rather than return null.
            return moshi.adapter(SegmentOpenResolveResult::class.java).fromJson(source)
        }
    }

}
