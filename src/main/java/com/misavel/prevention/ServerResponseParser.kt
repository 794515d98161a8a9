/*
 * Decodes a JSON server reply into StatResponseModel, ignoring unknown keys and returning null on
 * any decoding failure.
 */
package com.misavel.prevention

import kotlinx.serialization.json.Json

internal class ServerResponseParser {

    private val json = Json { ignoreUnknownKeys = true }

    fun parseResponse(jsonResponse: String): StatResponseModel? {
        return try {
            json.decodeFromString(StatResponseModel.serializer(), jsonResponse)
        } catch (_: Throwable) {
            null // In case of any parsing error
        }
    }
}
