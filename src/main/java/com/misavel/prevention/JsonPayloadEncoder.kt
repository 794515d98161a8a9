/*
 * Wraps a string payload into a JSON-encoded JwsPayloadModel after passing it through the supplied
 * Base64 encoder.
 */
package com.misavel.prevention

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class JsonPayloadEncoder(private val base64Encoder: Encoder2) {
    fun encode(payload: String): String {
        val json = Json {
            // Fields of JwsPayloadModel left at their default values are still written to the
            // output.
            encodeDefaults = true
        }
        return json.encodeToString(
            JwsPayloadModel(
                payload = base64Encoder.encodeString(payload, true, true, true)
            )
        )
    }
}
