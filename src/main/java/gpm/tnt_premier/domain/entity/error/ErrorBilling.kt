/*
 * Unchecked billing exceptions: a payment failure that carries a numeric code and a cku, and a
 * query failure.
 */
package gpm.tnt_premier.domain.entity.error

abstract class ErrorBilling(message: String = ""): RuntimeException(message) {
    class ErrorBillingPayment(val code: Int, val cku: String, message: String = ""): ErrorBilling(message)
    class ErrorBillingQuery(message: String = ""): ErrorBilling(message)
}
