/*
 * Result of creating a payment: its id and current status.
 */
package one.premier.feature.payment.entity

data class CreatePayment(
    val paymentId: String,
    val status: Status
)
