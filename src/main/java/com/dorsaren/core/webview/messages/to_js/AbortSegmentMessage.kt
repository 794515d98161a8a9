/*
 * Defines the message telling the WebView that native code stops loading one segment; its params
 * wrap the SegmentId and serialize themselves through Moshi, which finds the matching generated
 * adapter for AbortSegmentMessageParams.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends notification to WebView that native app abandons load of the selected segment.
 */
internal class AbortSegmentMessage(segmentId: SegmentId) : NativeSendMessage(
	method = "segment.abort",
	params = AbortSegmentMessageParams(segmentId),
	requestId = ""
) {
	@JsonClass(generateAdapter = true)
	class AbortSegmentMessageParams(
		val segmentId: SegmentId,
	) : JsonRepresented {
		override fun toJson(moshi: Moshi): String = moshi
			.adapter(AbortSegmentMessageParams::class.java).toJson(this)
	}
}
