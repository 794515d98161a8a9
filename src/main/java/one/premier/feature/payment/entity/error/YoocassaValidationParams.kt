/*
 * Pairs a code with a message; YoocassaValidationError carries a list of these.
 */
package one.premier.feature.payment.entity.error

data class YoocassaValidationParams(
    val code: String,
    val message: String,
)
