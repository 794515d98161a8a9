/*
 * Calls the internal updateSettings of the session settings, reachable only because the file
 * suppresses visibility errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.google.firebase.sessions.settings.SessionsSettings

internal class SettingsUpdateContinuation(private val settings: SessionsSettings) {

    suspend fun run() = settings.updateSettings()
}
