/*
 * Locator factory that returns a GidBackendMocked on the given base URL when asked for IBackendApi
 * or one of its supertypes. For any other class it returns null.
 */
package gpm.tnt_premier.features.account.mock

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi

class GidBackendMockedFactory(private val baseUrl: String) : GidServiceLocator.IFactory {
    override fun create(clazz: Class<*>): Any? {
        if (clazz.isAssignableFrom(IBackendApi::class.java)) {
            return GidBackendMocked(baseUrl)
        }
        return null
    }
}
