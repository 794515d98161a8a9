/*
 * Each call reads one key from the settings with the typed getter chosen by branch and passes the
 * value to the callback, or null when the key is absent.
 */
package valvovia

import com.russhwolf.settings.SharedPreferencesSettings

class PreferenceValueCallbackLambda(
    private val callback: (Any?) -> Unit,
    private val settings: SharedPreferencesSettings,
    private val key: String,
    private val branch: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Branches 0 to 4 read Int, Float, String, Long and Double; any other value reads a
        // Boolean.
        when (branch) {
            0 -> callback(settings.getIntOrNull(key))
            1 -> callback(settings.getFloatOrNull(key))
            2 -> callback(settings.getStringOrNull(key))
            3 -> callback(settings.getLongOrNull(key))
            4 -> callback(settings.getDoubleOrNull(key))
            else -> callback(settings.getBooleanOrNull(key))
        }
    }
}
