/*
 * Runs at app startup through androidx.startup and registers how billing preference storage is
 * built, so that a later request for this storage type yields SharedPreferenceStorage.
 */
package one.premier.features.billing

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.SharedPreferenceStorage
import one.premier.base.storage.datalayer.StorageFactory

class BillingSharedPreferencesInitializer() : Initializer<Unit> {
    override fun create(context: Context) {
        // Each created storage gets its own SupervisorJob scope, so one failed child coroutine
        // does not cancel the others, and it works on the IO dispatcher.
        StorageFactory.addFactory(PreferencesStorageType.BillingPreferencesStorage) { name ->
            SharedPreferenceStorage(context = context, dispatcher = Dispatchers.IO, scope = CoroutineScope(SupervisorJob()), name = name)
        }
    }
    /**
     * An empty list means no other initializer must run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
