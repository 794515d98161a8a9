/*
 * Declares one suspending call that loads the service products for a platform and returns them
 * wrapped in an ApiCallResult.
 */
package one.premier.feature.service.products

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.service.products.entity.ServiceProduct

interface ServiceProductsFeature {

    suspend fun getServiceProducts(platform: String): ApiCallResult<List<ServiceProduct>>

}
