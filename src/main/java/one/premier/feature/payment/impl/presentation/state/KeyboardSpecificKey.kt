package one.premier.feature.payment.impl.presentation.state

/**
 * A key of the on-screen card keyboard to be focused; NOTHING when no key is requested.
 */
enum class KeyboardSpecificKey {
    NOTHING,
    FIVE,
}
