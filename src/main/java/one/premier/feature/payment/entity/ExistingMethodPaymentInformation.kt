/*
 * PaymentInformation for paying with an existing method, found by paymentMethodId, for the given
 * product, tariff, shop and operation.
 */
package one.premier.feature.payment.entity

internal data class ExistingMethodPaymentInformation(
    override val productId: String,
    override val tariffId: String,
    override val paymentMethodId: String,
    override val paymentType: PaymentType,
    override val shopId: String,
    override val operationUUID: String,
) : PaymentInformation {
    /**
     * Both getters always return null, so this type never carries a confirmation or token.
     */
    override val confirmation: PaymentConfirmation?
        get() = null

    override val paymentToken: String?
        get() = null
}
