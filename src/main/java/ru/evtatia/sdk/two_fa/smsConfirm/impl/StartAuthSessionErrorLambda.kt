package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** Lambda starting the auth session again for the process id of an initial error state. */
internal class StartAuthSessionErrorLambda(
    private val logic: SmsConfirmBusinessLogic,
    private val error: SmsConfirm.State.InitialError
) {
    /**
     * Reuses the error state's process id, so the session restarts for that process.
     */
    suspend operator fun invoke() = logic.interactor.startAuthSession(error.processId)
}
