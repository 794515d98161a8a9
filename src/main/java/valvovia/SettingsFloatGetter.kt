/*
 * Reads a float from the shared-preferences settings under the key, using the default when the key
 * is absent, and passes it to the callback.
 */
package valvovia

import com.russhwolf.settings.SharedPreferencesSettings

class SettingsFloatGetter(
    private val callback: (Float) -> Unit,
    private val settings: SharedPreferencesSettings,
    private val key: String,
    private val defaultValue: Float
) : () -> Unit {
    override fun invoke() {
        callback(settings.getFloat(key, defaultValue))
    }
}
