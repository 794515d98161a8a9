/*
 * Declares the cancellation call by product id, returning the response or a failure as an
 * ApiCallResult.
 */
package one.premier.feature.unsubscribe.impl.domain

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.unsubscribe.impl.domain.entity.CancelSubscriptionResponse

internal interface UnsubscribeRepository {
    suspend fun cancelSubscription(
        productId: String,
    ): ApiCallResult<CancelSubscriptionResponse>
}
