/*
 * Domain contract for loading service products.
 */
package one.premier.feature.service.products.impl.domain

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.service.products.entity.ServiceProduct

interface ServiceProductsRepository {
    /**
     * Products for the given platform, wrapped in an ApiCallResult.
     */
    suspend fun getProducts(platform: String): ApiCallResult<List<ServiceProduct>>
}
