/*
 * Checks an entered code via the interactor, taking the expected length from the error state's
 * session.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class CheckCodeFromError(
    private val businessLogic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action,
    private val error: PhoneCall.State.Error,
) {
    /**
     * Throws ClassCastException unless the action is CodeChanged.
     */
    suspend operator fun invoke(): Any =
        businessLogic.interactor.checkCode(
            (action as PhoneCall.Action.CodeChanged).code,
            error.session.codeLength
        )
}
