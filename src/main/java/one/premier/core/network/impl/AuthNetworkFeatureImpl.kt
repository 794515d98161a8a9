/*
 * Creates authenticated API services by passing the API type and interface class straight to the
 * auth Retrofit repository, which adds no caching or checks of its own.
 */
package one.premier.core.network.impl

import kotlin.reflect.KClass
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.core.network.impl.domain.repository.AuthRetrofitRepository

internal class AuthNetworkFeatureImpl(
    private val authRetrofitRepository: AuthRetrofitRepository,
) : AuthNetworkFeature {

    override fun <T : Any> createAuthApi(
        apiType: ApiType,
        apiClass: KClass<T>,
    ): T = authRetrofitRepository.createService(apiType, apiClass)

}
