package one.premier.core.network

import kotlin.reflect.KClass
import one.premier.core.network.entity.ApiType

/**
 * This feature should be used to provide API implementations of endpoints for logged-out
 * scenarios. Unlike [AuthNetworkFeature.createAuthApi], it is not meant for requests on behalf of
 * logged-in users.
 */
public interface NonAuthNetworkFeature {
    /**
     * Same shape as createAuthApi; choose by whether the request runs for a logged-in user.
     */
    public fun <T : Any> createNonAuthApi(apiType: ApiType, apiClass: KClass<T>): T
}
