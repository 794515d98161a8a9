/*
 * Builds a converter that encodes any Preferences to an empty string and decodes any string to a
 * new PreferencesImpl.
 */
package com.misavel.prevention

internal fun createPreferenceCodec(): AvPreferencesConverter = object : AvPreferencesConverter {

    override fun encode(preferences: Preferences): String = ""

    override fun decode(str: String): Preferences = PreferencesImpl()
}
