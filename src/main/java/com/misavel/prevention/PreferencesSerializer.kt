/*
 * Converts preferences to and from JSON. Only MainPreferences are encoded, and other types give an
 * empty string. Input that cannot be decoded yields MainPreferences.empty() instead of an
 * exception.
 */
package com.misavel.prevention

import kotlinx.serialization.json.Json

class PreferencesSerializer : PreferencesCodec {
    private val json = Json { ignoreUnknownKeys = true }

    override fun encode(preferences: Preferences): String {
        return if (preferences is MainPreferences) json.encodeToString(MainPreferences.serializer(), preferences) else ""
    }

    override fun decode(str: String): MainPreferences {
        return try {
            json.decodeFromString(MainPreferences.serializer(), str)
        } catch (_: Throwable) {
            MainPreferences.empty()
        }
    }
}
