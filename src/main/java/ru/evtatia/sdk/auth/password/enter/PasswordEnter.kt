package ru.evtatia.sdk.auth.password.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/**
 * Password entry: the typed password is kept while it is checked; the last feature failure is
 * shown under the field.
 */
object PasswordEnter {
    sealed class State {
        data class Content(val password: String, val error: FeatureFailure? = null) : State()
        data class Progress(val password: String) : State()
    }

    sealed class Action {
        data class PasswordChanged(val password: String) : Action()
        data class CheckExpiration(
            val password: String,
            val processType: ProcessType,
            val processId: String,
            val expireAt: OffsetDateTime,
        ) : Action()

        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
        data object PasswordRecovery : Action()
        data object RestartProcess : Action()
    }

    sealed class Effect {
        data class ShowFailure(val failure: Failure) : Effect()
        data object ShowExpireDialog : Effect()
        data object SendEmail : Effect()
    }
}
