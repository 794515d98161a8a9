/*
 * Payment status: the common PaymentStatus fields plus the optional extra payment method.
 */
package one.premier.feature.payment.entity

data class ExtraPaymentMethodStatus(
    override val status: Status,
    override val cancellationReason: String,
    override val confirmation: Confirmation?,
    val paymentMethod: ExtraPaymentMethod?
) : PaymentStatus
