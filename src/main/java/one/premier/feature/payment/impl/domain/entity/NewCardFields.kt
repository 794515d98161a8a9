/*
 * Raw text of the four new-card input fields.
 */
package one.premier.feature.payment.impl.domain.entity

/**
 * Each field starts empty until the user types.
 */
internal data class NewCardFields(
    val numberField: String = "",
    val monthField: String = "",
    val yearField: String = "",
    val cvvField: String = "",
)
