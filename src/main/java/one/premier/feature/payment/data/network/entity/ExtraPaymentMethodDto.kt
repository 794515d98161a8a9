/*
 * Serializable type-and-id pair naming the payment method in a payment status response.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class ExtraPaymentMethodDto(
    val type: String,
    val id: String
)
