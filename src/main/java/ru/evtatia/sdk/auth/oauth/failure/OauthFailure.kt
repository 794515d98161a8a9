package ru.evtatia.sdk.auth.oauth.failure

/**
 * Single-state screen: Exit leaves it.
 */
object OauthFailure {
    sealed class State {
        data object Content : State()
    }

    sealed class Action {
        data object Exit : Action()
    }

    sealed class Effect {
        data object CloseScreen : Effect()
    }
}
