/*
 * Creates unauthenticated API services by passing the API type and interface class straight to the
 * non-auth Retrofit repository, which picks the base URL and client.
 */
package one.premier.core.network.impl

import kotlin.reflect.KClass
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.core.network.impl.domain.repository.NonAuthRetrofitRepository

internal class NonAuthNetworkFeatureImpl(
    private val nonAuthRetrofitRepository: NonAuthRetrofitRepository,
) : NonAuthNetworkFeature {

    override fun <T : Any> createNonAuthApi(
        apiType: ApiType,
        apiClass: KClass<T>,
    ): T = nonAuthRetrofitRepository.createService(apiType, apiClass)

}
