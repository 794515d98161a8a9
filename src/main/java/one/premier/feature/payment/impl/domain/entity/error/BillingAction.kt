package one.premier.feature.payment.impl.domain.entity.error

/**
 * What the error page offers after a failed payment: retrying it or starting over.
 */
enum class BillingAction {
    ERROR_RETRY,
    ERROR_RESET,
}
