package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends native -> WebView notification that the request is bypassed.
 *
 * Payload parameters:
 * @property url bypassed url
 * @property cleanedUrl cleaned url
 */
internal class BypassMessage(
	url: String,
	cleanedUrl: String,
	requestId: String
) : NativeSendMessage(
	method = "segment.bypass",
	params = Params(url, cleanedUrl),
	requestId = requestId
) {

	/**
	 * Both strings are required on read; the adapter rejects a payload that omits either or holds
	 * null for it.
	 */
	@JsonClass(generateAdapter = true)
	class Params(
		val url: String,
		val cleanedUrl: String
	) : JsonRepresented {
		override fun toJson(moshi: Moshi): String = moshi.adapter(Params::class.java).toJson(this)
	}
}
