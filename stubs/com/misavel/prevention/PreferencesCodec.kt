// Stand-in for the fraud-prevention SDK's PreferencesCodec (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// turns the kit's stored preferences into a string and back (PreferencesSerializer writes JSON;
// SettingsPreferencesStore keeps the string).
package com.misavel.prevention

interface PreferencesCodec {
    fun encode(preferences: Preferences): String

    fun decode(str: String): Preferences
}
