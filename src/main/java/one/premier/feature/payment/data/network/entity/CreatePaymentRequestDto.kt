/*
 * Request body for creating a payment: confirmation may be null, while metadata and payment method
 * are always required.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class CreatePaymentRequestDto(
    val confirmation: PaymentConfirmationDto?,
    val metadata: PaymentMetadataDto,
    val paymentMethod: PaymentMethodDto,
)
