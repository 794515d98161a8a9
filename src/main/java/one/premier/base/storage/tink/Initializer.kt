/*
 * Registers the secure storage bindings with the injector when the app initializer runs. The
 * encrypted cookie persistor is bound as the CookiePersistor, a user-data accessor is bound under
 * USER_DATA_SECURE_STORAGE, and a cookie accessor is bound under COOKIE_SECURE_STORAGE and backed
 * by the COOKIE_SHARED_PREFS file. The returned module comes from Injector.register.
 */
package one.premier.base.storage.tink

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.base.storage.datalayer.ISecureStorageAccessor
import one.premier.base.storage.datalayer.ISecureStorageAccessor.Companion.COOKIE_SECURE_STORAGE
import one.premier.base.storage.datalayer.ISecureStorageAccessor.Companion.COOKIE_SHARED_PREFS
import one.premier.base.storage.datalayer.ISecureStorageAccessor.Companion.USER_DATA_SECURE_STORAGE
import one.premier.base.storage.tink.accessors.CookieSecureStorageAccessor
import one.premier.base.storage.tink.accessors.UserDataSecureStorageAccessor
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule =
        Injector.register {
            // Bound with no qualifier, so this is what a plain CookiePersistor lookup gets; it
            // reads its storage from the COOKIE_SECURE_STORAGE binding below.
            it.single(null, CookiePersistor::class.java) { EncryptedCookiePersistor() }
            it.single(USER_DATA_SECURE_STORAGE, ISecureStorageAccessor::class.java) { UserDataSecureStorageAccessor(context) }
            // Fetched in private mode while the registration block runs, outside the factory, so
            // the factory below captures this one instance.
            val sharedPreferences = context.getSharedPreferences(COOKIE_SHARED_PREFS, Context.MODE_PRIVATE)
            it.single(
                COOKIE_SECURE_STORAGE,
                ISecureStorageAccessor::class.java
            ) {
                CookieSecureStorageAccessor(
                    context,
                    sharedPreferences
                )
            }
        }

}
