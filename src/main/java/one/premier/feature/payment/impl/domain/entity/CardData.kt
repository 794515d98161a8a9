/*
 * Holds the raw card fields as entered, all as strings.
 */
package one.premier.feature.payment.impl.domain.entity

internal data class CardData(
    val cardNumber: String,
    val cvv: String,
    val month: String,
    val year: String,
)
