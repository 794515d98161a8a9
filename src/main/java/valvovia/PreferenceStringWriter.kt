package valvovia

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Записывает значение для ключа.
 *
 * @param key имя ключа, по которому идет запись.
 * @param value записываемое значение.
 */
public operator fun MutablePreferences.set(key: String, value: String) {
    set(stringPreferencesKey(key), value)
}
