/*
 * Sends a changed code and the code length of an Error state's session to the interactor's
 * checkCode, returning its result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class CheckCodeLambda2(
    private val logic: SmsConfirmBusinessLogic,
    private val action: SmsConfirm.Action,
    private val error: SmsConfirm.State.Error
) {
    /**
     * Any action other than CodeChanged makes the cast throw ClassCastException before the
     * interactor is reached.
     */
    suspend fun invoke() =
        logic.interactor.checkCode(
            (action as SmsConfirm.Action.CodeChanged).code,
            error.session.codeLength
        )
}
