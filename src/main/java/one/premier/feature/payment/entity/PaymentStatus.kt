/*
 * Read-only view of a payment's status, its cancellation reason and optional confirmation.
 */
package one.premier.feature.payment.entity

interface PaymentStatus {
    val status: Status
    val cancellationReason: String
    val confirmation: Confirmation?
}
