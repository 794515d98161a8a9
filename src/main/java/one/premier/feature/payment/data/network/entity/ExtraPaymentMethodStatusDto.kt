/*
 * Serializable payment status result with optional details.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

/**
 * Only paymentStatus must be non-null; the other three fields accept null.
 */
@Serializable
internal data class ExtraPaymentMethodStatusDto(
    val paymentStatus: StatusDto,
    val cancellationReason: String?,
    val confirmation: ConfirmationDto?,
    val paymentMethod: ExtraPaymentMethodDto?
)
