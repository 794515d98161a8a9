/*
 * Builds a "segment.open" webview message that, unlike the manifest request, carries the caller's
 * request id. Its params describe the segment by url, type, timeslot and quality, and they
 * serialise themselves through Moshi.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.messaging.MessageParams
import valvovia.messaging.WebViewMessage

internal class SegmentRequestMessage (
    requestId: String,
    params: SegmentRequestParams
) : WebViewMessage<SegmentRequestMessage.SegmentRequestParams>(
    "segment.open",
    params,
    requestId
) {
    @JsonClass(generateAdapter = true)
    data class SegmentRequestParams(
        val url: String,
        val cleanedUrl: String,
        val segmentType: Int,
        val timeslot: Long,
        val quality: Int,
    ) : MessageParams {

        override fun toJson(moshi: Moshi): String =
            moshi.adapter(SegmentRequestParams::class.java).toJson(this)

        /**
         * The log text leaves out quality.
         */
        override fun toString(): String =
            "{url:$url, cleanUrl:$cleanedUrl, type:$segmentType}, timeslot:$timeslot"
    }

    /**
     * Shows the request id from id() next to the params.
     */
    override fun toString(): String =
        "SegmentRequestMessage(requestId:${id()} params=${params()})"

    companion object
}
