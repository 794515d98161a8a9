package ru.evtatia.sdk.auth.confirmationHelp

/**
 * Single-state help screen: ShowSupport asks the caller to open the support link.
 */
object ConfirmationHelp {
    sealed class State {
        data object Content : State()
    }

    sealed class Action {
        data object ShowSupport : Action()
    }

    sealed class Effect {
        data object ShowSupport : Effect()
    }
}
