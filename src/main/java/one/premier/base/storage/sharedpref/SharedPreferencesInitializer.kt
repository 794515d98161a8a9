/*
 * Registers, during androidx.startup, a factory that serves the common preferences storage from a
 * plain private SharedPreferences file. KoinInitializer is declared as a dependency, so startup
 * runs it first.
 */
package one.premier.base.storage.sharedpref

import android.content.Context
import androidx.startup.Initializer
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import org.koin.androidx.startup.KoinInitializer

class SharedPreferencesInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The lambda captures the startup Context, and no preferences file is opened until the
        // factory is invoked.
        StorageFactory.addFactory(
            storageType = PreferencesStorageType.CommonPreferencesStorage,
            factory = {
                ISharedPreferencesStorage(
                    accessor = SharedPreferencesStorageAccessor(context, "reimerwergosec"),
                )
            }
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }
}
