/*
 * Checks an entered code via the interactor against the code length of the content state's
 * session.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class CheckCodeFromAction(
    private val businessLogic: PhoneCallBusinessLogic,
    private val action: PhoneCall.Action,
    private val content: PhoneCall.State.Content,
) {
    /**
     * The action must be CodeChanged, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(): Any =
        businessLogic.interactor.checkCode(
            (action as PhoneCall.Action.CodeChanged).code,
            content.session.codeLength
        )
}
