/*
 * Wraps a segment id in a "segment.abort" webview message. The nested params class turns itself
 * into JSON by asking the given Moshi instance for the adapter registered for its own class.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.messaging.MessageParams
import valvovia.messaging.WebViewMessage
import valvovia.model.SegmentId

internal class AbortSegmentMessage(
    segmentId: SegmentId
) : WebViewMessage<AbortSegmentMessage.AbortSegmentMessageParams>(
    "segment.abort",
    AbortSegmentMessageParams(segmentId),
    ""
) {

    @JsonClass(generateAdapter = true)
    class AbortSegmentMessageParams(
        val segmentId: SegmentId
    ) : MessageParams {

        override fun toJson(moshi: Moshi): String =
            moshi.adapter(AbortSegmentMessageParams::class.java).toJson(this)
    }
}
