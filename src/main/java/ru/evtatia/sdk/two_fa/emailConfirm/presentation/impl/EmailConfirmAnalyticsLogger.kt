/*
 * Maps confirm-email state and action pairs to analytics events: only a SendAnalyticsForScreen
 * action arriving in Init state emits RegistrationEnterEmailCode, and every other pair is ignored.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterEmailCode
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class EmailConfirmAnalyticsLogger(
    private val analyticsLogger: AnalyticsLogger,
) : EmailConfirm.AnalyticsLogger {
    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action) {
        // Any state other than Init is skipped, so the same action arriving later in the flow logs
        // nothing.
        when (state) {
            is EmailConfirm.State.Init -> handleInitState(action)
            else -> {}
        }
    }

    private fun handleInitState(action: EmailConfirm.Action) {
        when (action) {
            is EmailConfirm.Action.SendAnalyticsForScreen ->
                analyticsLogger.onNewEvent(RegistrationEnterEmailCode)
            else -> {}
        }
    }
}
