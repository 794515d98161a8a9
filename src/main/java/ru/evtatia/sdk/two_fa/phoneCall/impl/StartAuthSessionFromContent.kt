/*
 * Starts an auth session through the interactor for the process id held by the content state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class StartAuthSessionFromContent(
    private val businessLogic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
) {
    suspend operator fun invoke(): Any = businessLogic.interactor.startAuthSession(content.processId)
}
