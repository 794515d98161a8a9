/*
 * Starts an auth session through the interactor with the process id of an Error state and returns
 * that result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class StartAuthSessionLambda2(
    private val logic: SmsConfirmBusinessLogic,
    private val error: SmsConfirm.State.Error,
) {
    suspend fun invoke() =
        logic.interactor.startAuthSession(error.processId)
}
