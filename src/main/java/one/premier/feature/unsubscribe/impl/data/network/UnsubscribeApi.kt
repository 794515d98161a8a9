package one.premier.feature.unsubscribe.impl.data.network

import one.premier.feature.unsubscribe.impl.data.network.entity.CancelSubscriptionRequestDto
import one.premier.feature.unsubscribe.impl.data.network.entity.CancelSubscriptionResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API сервиса отписки от подписок.
 */
internal interface UnsubscribeApi {

    /**
     * Отменяет подписку пользователя.
     *
     * @param body Параметры отмены (productCode).
     * @return Ответ сервера на запрос отмены
     */
    @POST("/app/v2/pay/subscriptions/cancellation")
    suspend fun cancelSubscription(
        @Body body: CancelSubscriptionRequestDto,
    ): CancelSubscriptionResponseDto
}
