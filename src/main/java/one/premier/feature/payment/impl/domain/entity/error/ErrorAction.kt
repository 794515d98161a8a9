package one.premier.feature.payment.impl.domain.entity.error

/**
 * Where the payment error page leads back to: the new card form, the payment methods or the
 * subscriptions.
 */
enum class ErrorAction {
    TO_ADD_CARD,
    TO_PAYMENT_METHODS,
    TO_SUBSCRIPTIONS,
}
