/*
 * Confirms a code through the interactor using the content's process id and the session's
 * remaining attempts.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ConfirmCodeFromAction(
    private val businessLogic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
    private val action: PhoneCall.Action,
) {
    /**
     * The action must be ConfirmCode, or the cast throws.
     */
    suspend operator fun invoke(): Any =
        businessLogic.interactor.confirmCode(
            content.processId,
            (action as PhoneCall.Action.ConfirmCode).code,
            content.session.attemptsLeft,
        )
}
