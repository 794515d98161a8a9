/*
 * Emits an OpenNextAvailableSession effect carrying the error state's next session type, and
 * returns nothing.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.openNextSessionEffect(
    state: PhoneCall.State.Error,
) {
    showEffect(
        PhoneCall.Effect.OpenNextAvailableSession(state.nextSessionType)
    )
}
