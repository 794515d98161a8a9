/*
 * Keeps a Float setting under a key: loads return defaultValue when the key is absent, and stores
 * accept any Number and convert it to Float.
 */
package valvovia

import com.russhwolf.settings.Settings

class FloatSetting(
    val settings: Settings,
    key: String,
    val defaultValue: Float
) : AbstractSetting(key) {

    override fun load(key: String): Any {
        return settings.getFloat(key, defaultValue)
    }

    override fun store(key: String, value: Any?) {
        settings.putFloat(key, (value as Number).toFloat())
    }
}
