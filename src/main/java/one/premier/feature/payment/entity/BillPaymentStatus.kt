/*
 * Bill payment status: the common PaymentStatus fields plus an optional subscription status.
 */
package one.premier.feature.payment.entity

data class BillPaymentStatus(
    override val status: Status,
    override val cancellationReason: String,
    override val confirmation: Confirmation?,
    val subscription: SubscriptionStatus?
) : PaymentStatus
