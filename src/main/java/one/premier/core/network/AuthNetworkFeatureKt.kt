@file:JvmName("AuthNetworkFeatureKt")

package one.premier.core.network

import one.premier.core.network.entity.ApiType

/**
 * Creates an implementation of the network API [T] that performs API requests on behalf of
 * logged-in users.
 * @param apiType type of the API the implementation is created for.
 */
public inline fun <reified T : Any> AuthNetworkFeature.create(apiType: ApiType): T = createAuthApi(apiType, T::class)
