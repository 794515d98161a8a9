/*
 * Cancels a user's subscription: the product id goes into a request body, the API call runs
 * through apiCallHandler on the IO dispatcher, and the wrapped response DTO is mapped to the
 * domain type.
 */
package one.premier.feature.unsubscribe.impl.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.ApiCallResult
import one.premier.core.network.entity.map
import one.premier.feature.unsubscribe.impl.data.network.UnsubscribeApi
import one.premier.feature.unsubscribe.impl.data.network.entity.CancelSubscriptionRequestDto
import one.premier.feature.unsubscribe.impl.domain.UnsubscribeRepository
import one.premier.feature.unsubscribe.impl.domain.entity.CancelSubscriptionResponse

internal class UnsubscribeRepositoryImpl(
    private val api: UnsubscribeApi,
    private val apiCallHandler: ApiCallHandler,
) : UnsubscribeRepository {

    /**
     * The productId is sent to the server as productCode.
     */
    override suspend fun cancelSubscription(
        productId: String,
    ): ApiCallResult<CancelSubscriptionResponse> = withContext(Dispatchers.IO) {
        apiCallHandler {
            api.cancelSubscription(
                body = CancelSubscriptionRequestDto(productCode = productId)
            )
        }.map { it.toDomain() }
    }
}
