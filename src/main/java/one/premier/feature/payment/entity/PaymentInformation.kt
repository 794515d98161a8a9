/*
 * Sealed common shape of payment requests, with one implementation above; confirmation may be null
 * here.
 */
package one.premier.feature.payment.entity

sealed interface PaymentInformation {
    val productId: String
    val tariffId: String
    val paymentToken: String?
    val paymentMethodId: String?
    val paymentType: PaymentType
    val confirmation: PaymentConfirmation?
    val shopId: String
    val operationUUID: String
}
