/*
 * Registers, during androidx.startup, a factory for the secure preferences storage that wraps the
 * Tink-encrypted accessor in the same ISharedPreferencesStorage type used for common storage.
 * Declaring KoinInitializer as a dependency makes startup run it first.
 */
package one.premier.base.storage.tink

import android.content.Context
import androidx.startup.Initializer
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.base.storage.sharedpref.ISharedPreferencesStorage
import one.premier.base.storage.tink.datalayer.accessors.SharedPreferencesSecureStorageAccessor
import org.koin.androidx.startup.KoinInitializer

class SecureSharedPreferencesInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The lambda keeps the startup Context and builds the accessor only when the factory is
        // invoked.
        StorageFactory.addFactory(
            storageType = PreferencesStorageType.SecurePreferencesStorage,
            factory = {
                ISharedPreferencesStorage(
                    accessor = SharedPreferencesSecureStorageAccessor(context, "reimerwerwte")
                )
            },
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }
}
