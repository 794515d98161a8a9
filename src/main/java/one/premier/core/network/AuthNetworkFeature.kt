/*
 * Returns an implementation of apiClass bound to the given ApiType, for logged-in requests.
 */
package one.premier.core.network

import kotlin.reflect.KClass
import one.premier.core.network.entity.ApiType

public interface AuthNetworkFeature {
    public fun <T : Any> createAuthApi(
        apiType: ApiType,
        apiClass: KClass<T>,
    ): T
}
