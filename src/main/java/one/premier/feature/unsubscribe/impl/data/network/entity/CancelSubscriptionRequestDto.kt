package one.premier.feature.unsubscribe.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тело запроса для POST /app/v2/pay/subscriptions/cancellation.
 *
 * @property productCode Код продукта (подписки) для отмены.
 */
@Serializable
internal data class CancelSubscriptionRequestDto(
    @SerialName("productCode")
    val productCode: String,
)
