/*
 * Serializable payment status: a required non-null status plus nullable cancellation reason,
 * confirmation and subscription, none of which has a default.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentStatusDto(
    val status: StatusDto,
    val cancellationReason: String?,
    val confirmation: ConfirmationDto?,
    val subscription: SubscriptionDto?,
)
