/*
 * Pairs a payment type with an id, as nested in SavedCard.
 */
package one.premier.feature.payment.entity

data class SavedPaymentMethod(
    val type: PaymentType,
    val id: String
)
