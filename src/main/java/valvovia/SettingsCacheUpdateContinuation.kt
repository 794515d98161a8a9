/*
 * Stores the resumed result and marks the label, then forwards to the settings cache's
 * updateConfigs with a null argument and returns whatever it returns.
 */
package valvovia

import com.google.firebase.sessions.settings.SettingsCacheImpl

class SettingsCacheUpdateContinuation(
    private val settingsCache: SettingsCacheImpl
) {
    private var result: Any? = null
    private var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return settingsCache.updateConfigs(null)
    }
}
