package one.premier.feature.payment.impl.presentation.state

/**
 * What the checkout screen shows: the new card form or the other payment methods.
 */
enum class CheckoutState {
    ADD_CARD,
    OTHER_METHODS,
}
