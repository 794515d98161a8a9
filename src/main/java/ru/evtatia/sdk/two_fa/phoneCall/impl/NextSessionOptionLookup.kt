/*
 * Asks the interactor for the next available session option, keyed by the error state's next
 * session type.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.nextSessionOptionLookup(
    state: PhoneCall.State.Error,
) = interactor.nextAvailableSessionOption(state.nextSessionType)
