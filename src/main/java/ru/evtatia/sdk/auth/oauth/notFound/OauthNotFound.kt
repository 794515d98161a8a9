package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * No account is linked to the social sign-in: the user may log in or register, each with its own
 * progress state.
 */
object OauthNotFound {
    sealed class State {
        data object Content : State()
        data object ProgressLogin : State()
        data object ProgressRegistration : State()
    }

    sealed class Action {
        data class StartLogin(val processId: String) : Action()
        data class StartRegistration(val processId: String) : Action()
    }

    sealed class Effect {
        data class ShowFailure(val failure: Failure) : Effect()
    }
}
