@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

class PreferenceKeysPresentCheck(
    val requiredKeys: Set<String>
): suspend (Preferences) -> Boolean {
    override suspend operator fun invoke(prefs: Preferences): Boolean {
        val keyNames = prefs.asMap().keys.map { pKey -> pKey.name }
        // Migration is needed when all keys are requested or any required key is absent
        return if (this.requiredKeys !== MIGRATE_ALL_KEYS) {
            // An empty requiredKeys set always yields false.
            this.requiredKeys.any { key -> !keyNames.contains(key) }
        } else {
            true
        }
    }
}
