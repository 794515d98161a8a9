/*
 * Fetches service products for a platform. The API request and the conversion of its response into
 * domain products both run inside one apiCallHandler block, which yields the ApiCallResult handed
 * back to the feature.
 */
package one.premier.feature.service.products.impl.data

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.service.products.entity.ServiceProduct
import one.premier.feature.service.products.impl.data.network.ServiceProductsApi
import one.premier.feature.service.products.impl.domain.ServiceProductsRepository

internal class ServiceProductsRepositoryImpl(
    private val api: ServiceProductsApi,
    private val apiCallHandler: ApiCallHandler,
    private val converter: ServiceProductsResponseDtoToServiceProductsConverter,
) : ServiceProductsRepository {

    /**
     * Conversion sits in the same block as the request, so the converted list is the value the
     * handler wraps.
     */
    override suspend fun getProducts(platform: String): ApiCallResult<List<ServiceProduct>> = apiCallHandler {
        val responseDto = api.getServiceProducts(platform = platform)
        converter.convert(from = responseDto)
    }
}
