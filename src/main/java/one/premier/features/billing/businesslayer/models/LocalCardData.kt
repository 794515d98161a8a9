/*
 * Card number, CVV, month and year held as plain strings in one value.
 */
package one.premier.features.billing.businesslayer.models

data class LocalCardData(
    val cardNumber: String,
    val cvv: String,
    val month: String,
    val year: String
)
