/*
 * Holds optional error texts for card number, month and year, and any non-null text counts as an
 * error.
 */
package one.premier.feature.payment.impl.domain.entity

internal data class CardError(
    val invalidCard: String? = null,
    val invalidMonth: String? = null,
    val invalidYear: String? = null
) {
    fun hasAnyError() = invalidMonth != null || invalidYear != null || invalidCard != null
}
