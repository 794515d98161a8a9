/*
 * Holds the product id of a successful bill payment.
 */
package one.premier.feature.payment.impl.presentation.entity

data class SuccessResultBill(
    val productId: String,
)
