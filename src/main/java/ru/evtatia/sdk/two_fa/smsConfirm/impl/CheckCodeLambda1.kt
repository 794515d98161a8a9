/*
 * Sends a changed code and the code length of a Content state's session to the interactor's
 * checkCode, returning its result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class CheckCodeLambda1(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action,
    private val content: SmsConfirm.State.Content
) {
    /**
     * The action must be CodeChanged; any other action makes the cast throw before checkCode runs.
     */
    suspend fun invoke() =
        logic.interactor.checkCode(
            (action as SmsConfirm.Action.CodeChanged).code,
            content.session.codeLength)
}
