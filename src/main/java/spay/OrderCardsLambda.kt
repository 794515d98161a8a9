/*
 * Suspend mapper that returns the response's card list body, or null when the response is null.
 */
package spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

class OrderCardsLambda : suspend (OrderScreenDataResponse?) -> Any? {
    override suspend fun invoke(response: OrderScreenDataResponse?): Any? =
        response?.listOfCardsResponseBody
}
