package one.premier.storage.cid

import android.content.Context
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import org.koin.java.KoinJavaComponent

/**
 * Opens the shared preferences file named storageId with the application context from Koin.
 */
internal object ChromecastStorage {
    fun createStorageAccessor(storageId: String): IStorageAccessor =
        SharedPreferencesStorageAccessor(KoinJavaComponent.get(Context::class.java), storageId)
}
