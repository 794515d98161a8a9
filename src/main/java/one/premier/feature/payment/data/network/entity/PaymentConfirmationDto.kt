/*
 * Serializable payment confirmation: a required type string and a return URL that may be null.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentConfirmationDto(
    val type: String,
    val returnUrl: String?,
)
