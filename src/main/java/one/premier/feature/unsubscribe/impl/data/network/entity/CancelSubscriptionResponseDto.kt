package one.premier.feature.unsubscribe.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO ответа на POST /app/v2/pay/subscriptions/cancellation.
 *
 * @property result Опциональный объект с деталями отмены.
 */
@Serializable
internal data class CancelSubscriptionResponseDto(
    @SerialName("result")
    val result: CancelSubscriptionResultDto? = null,
)
