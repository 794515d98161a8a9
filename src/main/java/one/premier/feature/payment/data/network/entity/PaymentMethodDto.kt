/*
 * Serializable payment method whose three nullable strings default to null, so absent keys decode.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodDto(
    val type: String? = null,
    val paymentMethodId: String? = null,
    val paymentToken: String? = null,
)
