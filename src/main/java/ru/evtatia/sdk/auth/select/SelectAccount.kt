package ru.evtatia.sdk.auth.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Account choice screen.
 */
object SelectAccount {
    sealed class State {
        data object Content : State()
    }

    sealed class Action {
        data class CreateNewAccount(
            val processId: String,
            val login: String?,
            val isNewUser: Boolean,
            val processType: ProcessType,
        ) : Action()

        data class SelectAccount(
            val process: ProcessType,
            val processId: String,
            val time: OffsetDateTime?,
            val accountId: String,
        ) : Action()

        data object RestartProcess : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        data object ShowExpireDialog : Effect()
        data class ShowFailure(val failure: Failure) : Effect()
    }
}
