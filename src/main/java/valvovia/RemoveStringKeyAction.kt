/*
 * Removes the string preference stored under the given key name.
 */
package valvovia

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class RemoveStringKeyAction(private val key: String) {
    suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(stringPreferencesKey(key))
    }
}
