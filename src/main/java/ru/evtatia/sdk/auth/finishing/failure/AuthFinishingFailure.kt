package ru.evtatia.sdk.auth.finishing.failure

/**
 * Failure at the end of sign-in; the state only tells whether the support button is shown.
 */
object AuthFinishingFailure {
    sealed class State {
        data class Content(val showSupportButton: Boolean) : State()
    }
}
