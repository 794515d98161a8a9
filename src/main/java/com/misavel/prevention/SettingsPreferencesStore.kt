package com.misavel.prevention

import com.russhwolf.settings.Settings

internal class SettingsPreferencesStore(
    private val settings: Settings,
    private val converter: PreferencesCodec
) : PreferencesStorage {

    override fun save(preferences: Preferences2) {
        val preferencesJson = converter.encode(preferences)
        settings.putString(key = key, value = preferencesJson)
    }

    override fun load(): Preferences2? {
        // Returns null without decoding when nothing is stored.
        return settings.getStringOrNull(key = key)?.let { converter.decode(it) }
    }

    companion object

    /**
     * AV converters get their own key, so the two encodings never overwrite each other in a shared
     * Settings.
     */
    private val key = if (converter is AvPreferencesConverter) "key_av_cache" else "key_cache"
}
