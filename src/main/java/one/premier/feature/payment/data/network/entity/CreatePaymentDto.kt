/*
 * Carries a created payment's identifier and its status through kotlinx serialization.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentDto(
    val paymentId: String,
    val status: StatusDto,
)
