/*
 * Stores one Double setting under a key, reading it with a fixed default when absent and writing
 * any Number converted to Double.
 */
package valvovia

import com.russhwolf.settings.Settings

class DoubleSettingValue(
    private val settings: Settings,
    key: String?,
    private val defaultValue: Double,
) : AbstractSetting(key) {

    override fun readValue(key: String): Any {
        return settings.getDouble(key, defaultValue)
    }

    override fun writeValue(key: String, value: Any?) {
        settings.putDouble(key, (value as Number).toDouble())
    }
}
