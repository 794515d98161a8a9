/*
 * Reified shortcut: the type argument T supplies the KClass passed to createNonAuthApi.
 */
@file:JvmName("NonAuthNetworkFeatureKt")

package one.premier.core.network

import one.premier.core.network.entity.ApiType

public inline fun <reified T : Any> NonAuthNetworkFeature.create(apiType: ApiType): T = createNonAuthApi(apiType, T::class)
