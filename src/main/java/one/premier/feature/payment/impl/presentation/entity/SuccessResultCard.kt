/*
 * Holds the method id and type of a successful card payment.
 */
package one.premier.feature.payment.impl.presentation.entity

data class SuccessResultCard(
    val paymentMethodId: String,
    val paymentType: String,
)
