package ru.evtatia.sdk.auth.login

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Login entry: the entered login (value) is kept while it is being checked.
 */
object LoginEnter {
    sealed class State {
        data class Content(val value: String) : State()
        data class Progress(val value: String) : State()
    }

    sealed class Action {
        data class LoginChanged(val value: String) : Action()
        data class CheckExpiration(val processId: String, val expireAt: OffsetDateTime) : Action()
        data object RestartProcess : Action()
    }

    sealed class Effect {
        data class ShowFailure(val failure: Failure) : Effect()
        data object ShowExpireDialog : Effect()
    }
}
