package gpm.tnt_premier.datalayer.storages

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Gives a key-value accessor per storage name, each backed by its own preferences DataStore file.
 * One DataStore is kept per name for the whole process, as DataStore allows only one instance per
 * file.
 */
@Deprecated("Удалить в пользу storage:api")
class StorageFactory @Inject constructor(private val context: Context) : IStorageFactory {

    override fun getSecureStorageAccessor(name: String): IStorageAccessor =
        StorageAccessor(dataStores.computeIfAbsent(name) {
            PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile(name) }
        })

    private companion object {
        val dataStores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
