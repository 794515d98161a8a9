/*
 * Decodes a JSON string into ExternalConfigModel and returns its config, or null when decoding
 * fails.
 */
package com.misavel.prevention

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class JsonConfigParser {
    private val json = Json {
        configureJson(this)
    }

    private fun configureJson(jsonBuilder: JsonBuilder) {
        // Extra fields in the input are skipped instead of failing the decode.
        jsonBuilder.ignoreUnknownKeys = true
    }

    fun parseConfig(jsonConfig: String): ExternalConfig? {
        return try {
            json.serializersModule
            val externalConfigModel = json.decodeFromString(ExternalConfigModel.serializer(), jsonConfig)
            externalConfigModel.config
        } catch (ex: Throwable) {
            Logger2.logDebug(this@JsonConfigParser, "${ex.message}")
            null
        }
    }
}
