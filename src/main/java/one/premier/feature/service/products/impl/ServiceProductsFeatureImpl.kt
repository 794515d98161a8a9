/*
 * Implements ServiceProductsFeature by passing the platform string straight to the repository. The
 * ApiCallResult it returns, whether success or failure, is exactly what the repository produced.
 */
package one.premier.feature.service.products.impl

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.service.products.ServiceProductsFeature
import one.premier.feature.service.products.entity.ServiceProduct
import one.premier.feature.service.products.impl.domain.ServiceProductsRepository

internal class ServiceProductsFeatureImpl(
    val repository: ServiceProductsRepository,
) : ServiceProductsFeature {

    override suspend fun getServiceProducts(platform: String): ApiCallResult<List<ServiceProduct>> =
        repository.getProducts(platform)
}
