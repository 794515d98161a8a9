/*
 * Starts an auth session through the interactor for the initial-error state's process id.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.startAuthSessionCall(
    state: PhoneCall.State.InitialError
) = interactor.startAuthSession(state.processId)
