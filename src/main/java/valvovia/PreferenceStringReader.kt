/*
 * Reads one string preference from the storage's DataStore and returns it Base64-decoded as UTF-8
 * text, or null when the key is absent.
 */
package valvovia

import android.util.Base64
import androidx.datastore.preferences.core.stringPreferencesKey
import gpm.tnt_premier.datalayer.storages.StorageAccessor
import kotlinx.coroutines.flow.first

class PreferenceStringReader(private val storage: StorageAccessor, private val key: String) {

    suspend fun read(): String? {
        // first() takes one current snapshot and does not keep observing.
        val bytesString = storage.dataStore.data.first()[stringPreferencesKey(key)]
        if (bytesString != null) {
            val bytes = Base64.decode(bytesString, Base64.DEFAULT)
            return String(bytes, Charsets.UTF_8)
        }
        return null
    }
}
