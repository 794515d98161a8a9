/*
 * Extra payment method identified by its type string and id.
 */
package one.premier.feature.payment.entity

data class ExtraPaymentMethod(
    val type: String,
    val id: String
)
