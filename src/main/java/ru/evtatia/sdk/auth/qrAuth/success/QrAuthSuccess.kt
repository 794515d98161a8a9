/*
 * Success screen contract: a single content state, close action and close-screen effect.
 */
package ru.evtatia.sdk.auth.qrAuth.success

object QrAuthSuccess {
    sealed class State {
        data object Content : State()
    }

    sealed class Action {
        data object Close : Action()
    }

    sealed class Effect {
        data object CloseScreen : Effect()
    }
}
