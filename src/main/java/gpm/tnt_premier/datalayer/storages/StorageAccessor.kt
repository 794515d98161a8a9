/*
 * Blocking adapter that exposes a Preferences DataStore as IStorageAccessor, using string keys.
 * Every call wraps the suspend DataStore API in runBlocking, so the calling thread waits for the
 * read or write to finish.
 */
package gpm.tnt_premier.datalayer.storages

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

@Deprecated("Перенести как модуль, который работает через storage:api")
class StorageAccessor(internal val dataStore: DataStore<Preferences>) : IStorageAccessor {

    override fun setData(key: String, value: String?): Boolean {
        return runBlocking {
            // A null value removes the key instead of storing null.
            if (value == null) {
                clearDataByKey(key)
            } else {
                dataStore.edit {
                    it[stringPreferencesKey(key)] = value
                }
            }
            // This is reached only after the edit completes; a failed edit throws out of
            // runBlocking rather than returning false.
            true
        }
    }

    override fun getData(key: String): String? {
        return runBlocking {
            val res = dataStore.data.map { preferences ->
                preferences[stringPreferencesKey(key)]
            }.first()
            res
        }
    }

    @Throws(InterruptedException::class)
    override fun clearDataStore() {
        runBlocking { dataStore.edit { it.clear() } }
    }

    private fun clearDataByKey(key: String) {
        runBlocking { dataStore.edit { it.remove(stringPreferencesKey(key)) } }
    }
}
