/*
 * Binds one key to a Long in Settings, reading defaultValue when the key is absent.
 */
package valvovia

import com.russhwolf.settings.Settings

internal class LongValue(private val settings: Settings, key: String, private val defaultValue: Long) : AbstractSetting<Any>(key) {
    override fun readLong(key: String) = settings.getLong(key, defaultValue)
    override fun writeLong(key: String, value: Any) {
        // Fractions are truncated, so 2.9 is stored as 2. A value that is not a Number throws
        // ClassCastException.
        settings.putLong(key, (value as Number).toLong())
    }
}
