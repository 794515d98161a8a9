package ru.evtatia.sdk.auth.password.finish

import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Final password screen: Login continues to sign-in.
 */
object PasswordFinish {
    sealed class State {
        data object Content : State()
        data object Login : State()
    }

    sealed class Action {
        data object Login : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }
}
