package ru.evtatia.sdk.auth.qrAuth.failure

/**
 * Single-state screen: Close leaves it, RetryScan goes back to the scanner.
 */
object QrAuthFailureContract {
    sealed class State {
        data object Content : State()
    }

    sealed class Action {
        data object Close : Action()
        data object RetryScan : Action()
    }

    sealed class Effect {
        data object CloseScreen : Effect()
        data object ShowScanScreen : Effect()
    }
}
