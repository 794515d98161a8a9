/*
 * Serializable payment details cached with an expiry; only paymentId and paymentUrl are required,
 * and the rest default to null.
 */
package one.premier.feature.payment.data.storage.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentDataExpireDto(
    val paymentId: String,
    val paymentUrl: String,
    val paymentData: String? = null,
    val tariffId: String? = null,
    val productId: String? = null,
)
