/*
 * Stores and reads the push token through the shared storage accessor under one fixed key.
 */
package one.premier.altcraft.sdk.businesslayer.managers

import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

object PushTokenHandler {
    /**
     * Resolved from Koin on first use, so Koin must be started before saveToken or token is
     * called.
     */
    private val storageAccessor: IStorageAccessor by lazy { KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java) }

    fun saveToken(token: String): Boolean = storageAccessor.put(Prefs.Token.KEY, token)

    fun token(): String? = storageAccessor.get(Prefs.Token.KEY, String::class)

    private object Prefs {
        object Token {
            const val KEY = "one.premier.altcraft.sdk.businesslayer.managers.PushTokenHandler.Prefs.Token.KEY"
        }
    }
}
