/*
 * Yookassa payment outcome keyed by product id: a payment token on success, the error on failure.
 */
package one.premier.feature.payment.impl.presentation.entity

sealed class YookassaResult {

    data class Success(
        val productId: String,
        val paymentToken: String,
    ) : YookassaResult()

    data class Fail(
        val productId: String,
        val error: Throwable,
    ) : YookassaResult()

}
