/*
 * Carries the details of a single one-off purchase as a PaymentInformation, always with a non-null
 * confirmation.
 */
package one.premier.feature.payment.entity

data class OneTimePaymentInformation(
    override val productId: String,
    override val tariffId: String,
    override val paymentToken: String?,
    override val paymentType: PaymentType,
    override val confirmation: PaymentConfirmation,
    override val shopId: String,
    override val operationUUID: String
) : PaymentInformation {
    /**
     * Always null, because the constructor gives no way to supply a saved payment method id.
     */
    override val paymentMethodId: String? = null
}
