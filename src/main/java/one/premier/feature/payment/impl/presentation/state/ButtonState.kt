package one.premier.feature.payment.impl.presentation.state

/**
 * State of the card form's pay button: disabled until the form is valid, pending while paying.
 */
internal enum class ButtonState {
    DISABLED,
    READY,
    PENDING,
}
