/*
 * Builds the segment.open message whose params carry a manifest url, its cleaned form, a timeslot
 * and a segment type. create fills the params from a Uri with timeslot and segmentType both 0, and
 * equality goes by params alone.
 */
package com.dorsaren.core.webview.messages.to_js

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

internal class ManifestRequestMessage(
	params: ManifestRequestParams,
) : NativeSendMessage(
	method = "segment.open",
	params = params,
	requestId = ""
) {

	/**
	 * Since params is a data class, two messages with the same url, cleanedUrl, timeslot and
	 * segmentType are equal and share a hash code.
	 */
	override fun equals(other: Any?): Boolean = other is ManifestRequestMessage && params == other.params

	override fun hashCode(): Int = params.hashCode()

	override fun toString(): String = "ManifestRequestMessage(params=$params)"

	companion object {

		fun create(
			uri: Uri,
			cleanedUrl: String,
		) = ManifestRequestMessage(
			params = ManifestRequestParams(
				url = uri.toString(),
				cleanedUrl = cleanedUrl
			)
		)
	}

	@JsonClass(generateAdapter = true)
	data class ManifestRequestParams(
		val url: String,
		val cleanedUrl: String,
		val timeslot: Long,
		val segmentType: Int,
	) : JsonRepresented {

		constructor(url: String, cleanedUrl: String) : this(url, cleanedUrl, 0L, 0)

		override fun toJson(moshi: Moshi): String = moshi
			.adapter(ManifestRequestParams::class.java)
			.toJson(this)

		/**
		 * Hand-built text, separate from toJson: url and cleanedUrl are appended without quotes.
		 */
		override fun toString() = buildString {
			append("{\"url\":")
			append(url)
			append(", \"cleanedUrl\":")
			append(cleanedUrl)
			append(", \"timeslot\":")
			append(timeslot)
			append(", \"segmentType\":")
			append(segmentType)
			append(" }")
		}
	}
}
