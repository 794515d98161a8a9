/*
 * Supplies the GID service locator with the app's backend API implementation.
 */
package gpm.tnt_premier.features.account

import gpm.tnt_premier.features.account.datalayer.GidBackendApi
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi

class GidPremierFactory : GidServiceLocator.IFactory {
    override fun create(clazz: Class<*>): Any? {
        // Matches when the requested class is IBackendApi or one of its supertypes; any other
        // class gets null.
        return if (clazz.isAssignableFrom(IBackendApi::class.java)) {
            GidBackendApi()
        } else {
            null
        }

    }
}
