/*
 * Asks the interactor to confirm a code, using the Content state's process id, the action's code
 * and the session's remaining attempts.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ConfirmCodeLambda(
    private val logic: SmsConfirmBusinessLogic,
    private val content: SmsConfirm.State.Content,
    private val action: SmsConfirm.Action
) {
    /**
     * Arguments go in the order process id, code, attempts left; a non-ConfirmCode action makes
     * the cast throw first.
     */
    suspend fun invoke() =
        logic.interactor.confirmCode(
            content.processId,
            (action as SmsConfirm.Action.ConfirmCode).code,
            content.session.attemptsLeft)
}
