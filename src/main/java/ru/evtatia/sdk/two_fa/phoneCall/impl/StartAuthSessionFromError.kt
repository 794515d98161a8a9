/*
 * Starts an auth session through the interactor using the process id kept in the error state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class StartAuthSessionFromError(
    private val businessLogic: PhoneCallBusinessLogic,
    private val error: PhoneCall.State.Error,
) {
    suspend operator fun invoke(): Any = businessLogic.interactor.startAuthSession(error.processId)
}
