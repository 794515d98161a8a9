/*
 * Stored wrapper pairing payment data with its expiry deadline in epoch milliseconds.
 */
package one.premier.feature.payment.data.storage.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentExpireDto(
    val timeExpire: Long,
    val data: PaymentDataExpireDto,
)
