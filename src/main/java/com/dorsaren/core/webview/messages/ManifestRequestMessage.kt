/*
 * Builds a "segment.open" webview message from url-based params. The params class serialises
 * itself through Moshi and supplies its own log text.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.messaging.MessageParams
import valvovia.messaging.WebViewMessage

internal class ManifestRequestMessage(
    params: ManifestRequestParams
) : WebViewMessage<ManifestRequestMessage.ManifestRequestParams>(
    "segment.open",
    params,
    ""
) {

    @JsonClass(generateAdapter = true)
    data class ManifestRequestParams(
        val url: String,
        val cleanedUrl: String,
        val timeslot: Long,
        val segmentType: Int
    ) : MessageParams {

        /**
         * Shortcut that sets timeslot and segmentType to 0. The JSON adapter never calls it, so
         * both keys must still be present when parsing.
         */
        constructor(url: String, cleanedUrl: String) : this(url, cleanedUrl, 0L, 0)

        override fun toJson(moshi: Moshi): String {
            val json = moshi.adapter(ManifestRequestParams::class.java).toJson(this)
            return json
        }

        /**
         * Hand-built log text in which the url values appear unquoted.
         */
        override fun toString(): String =
            "{\"url\":$url, \"cleanedUrl\":$cleanedUrl, \"timeslot\":$timeslot, \"segmentType\":$segmentType }"
    }

    override fun toString(): String = "ManifestRequestMessage(params=${params()})"

    companion object
}
