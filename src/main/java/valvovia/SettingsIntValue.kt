/*
 * Stores an Int setting under a key and reads defaultValue when that key is absent.
 */
package valvovia

import com.russhwolf.settings.Settings

class SettingsIntValue(
    val settings: Settings,
    key: String,
    val defaultValue: Int
) : AbstractSetting<Int>(key) {
    override fun readValue(key: String) = settings.getInt(key, defaultValue)
    override fun writeValue(key: String, value: Int) = settings.putInt(key, value)
}
