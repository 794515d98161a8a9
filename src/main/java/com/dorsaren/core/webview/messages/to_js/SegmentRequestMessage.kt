/*
 * Builds the message that asks the other side to open a segment. `create` turns a `Uri`,
 * `SegmentType` and `SegmentQuality` into the plain strings and numbers of `SegmentRequestParams`.
 * It then wraps them with the request id under the fixed name "segment.open". The params serialize
 * themselves through Moshi when asked.
 */
package com.dorsaren.core.webview.messages.to_js

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentType
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class SegmentRequestMessage(
    requestId: String,
    params: SegmentRequestParams
) : NativeSendMessage(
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
        val bufferSize: Long
    ) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            // Looks up the adapter Moshi registers for this @JsonClass type, so the JSON keys
            // match the property names declared here.
            return moshi.adapter(SegmentRequestParams::class.java).toJson(this)
        }

        override fun toString(): String {
            return "{url:$url, cleanUrl:$cleanedUrl, type:$segmentType}, timeslot:$timeslot"
        }
    }

    override fun toString(): String {
        return "SegmentRequestMessage(requestId:$requestId params=$params)"
    }

    companion object {
        fun create(
            requestId: String,
            uri: Uri,
            cleanedUri: String,
            segmentType: SegmentType,
            timeslot: Long,
            segmentQuality: SegmentQuality,
            bufferSize: Long
        ): SegmentRequestMessage {
            return SegmentRequestMessage(
                requestId = requestId,
                params = SegmentRequestParams(
                    url = uri.toString(),
                    cleanedUrl = cleanedUri,
                    segmentType = segmentType.code,
                    timeslot = timeslot,
                    quality = segmentQuality.ordinal,
                    bufferSize = bufferSize
                )
            )
        }
    }
}
