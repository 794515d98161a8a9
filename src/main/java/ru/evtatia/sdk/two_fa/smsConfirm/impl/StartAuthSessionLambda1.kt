/*
 * Starts an auth session through the interactor with the process id of a Content state and returns
 * the interactor's result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class StartAuthSessionLambda1(
    private val logic: SmsConfirmBusinessLogic,
    private val content: SmsConfirm.State.Content,
) {
    suspend fun invoke() =
        logic.interactor.startAuthSession(content.processId)
}
