/*
 * Parses a segment id from a resolve payload and, if the original message is a
 * SegmentRequestMessage whose params carry a URL, asks the segments facade to open that URL for
 * that segment. A null parse result, a message of another type or a missing URL ends the call with
 * no effect.
 */
package com.dorsaren.core.webview.handlers

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.SegmentsRequestsFacade
import com.dorsaren.core.webview.messages.SegmentRequestMessage

internal class SegmentOpenHandler(
    moshi: Moshi,
    private val segmentsRequestsFacade: SegmentsRequestsFacade
) : ResolveHandler {

    private val segmentOpenParamsAdapter = moshi.adapter(SegmentOpenParams::class.java)

    override fun invoke(originalMessage: NativeMessage, json: JsonValue) {
        // The adapter throws on malformed JSON or a missing segmentId, so only a null result
        // returns quietly here.
        val openParams = segmentOpenParamsAdapter.fromJson(json.rawJson) ?: return
        val segmentMessage = (originalMessage as? SegmentRequestMessage) ?: return
        (segmentMessage.params as? SegmentRequestMessage.SegmentRequestParams)
            ?.url
            ?.let { url -> segmentsRequestsFacade.openSegment(Uri.parse(url), openParams.segmentId) }
    }

    @JsonClass(generateAdapter = true)
    data class SegmentOpenParams(val segmentId: String)

}
