/*
 * Merges a SharedPreferencesView into a Preferences snapshot for a data-store migration: keys
 * already present win, each remaining entry is written under a typed key chosen from its runtime
 * value type, and a new Preferences is returned.
 */
package valvovia

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Copies the shared preferences whose keys are not yet in [Preferences] into the data store.
 */
class PreferencesMigration : suspend (SharedPreferencesView, Preferences) -> Preferences {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        sharedPreferencesView: SharedPreferencesView,
        preferences: Preferences
    ): Preferences {
        // Only key names are compared, so a stored int key "x" also blocks a shared string "x".
        val preferencesKeys = preferences.asMap().keys.map { it.name }
        val allSharedPreferences = sharedPreferencesView.getAll()
        val filteredPreferences = allSharedPreferences.filter { it.key !in preferencesKeys }
        // Existing entries carry over into the result unchanged.
        val mutablePreferences = preferences.toMutablePreferences()

        for ((key, value) in filteredPreferences) {
            // A value matching no branch is left out of the result; a Set is stored as a string
            // set.
            when (value) {
                is Boolean -> mutablePreferences[booleanPreferencesKey(key)] = value
                is Float -> mutablePreferences[floatPreferencesKey(key)] = value
                is Int -> mutablePreferences[intPreferencesKey(key)] = value
                is Long -> mutablePreferences[longPreferencesKey(key)] = value
                is String -> mutablePreferences[stringPreferencesKey(key)] = value
                is Set<*> -> mutablePreferences[stringSetPreferencesKey(key)] =
                    value as Set<String>
            }
        }

        return mutablePreferences.toPreferences()
    }
}
