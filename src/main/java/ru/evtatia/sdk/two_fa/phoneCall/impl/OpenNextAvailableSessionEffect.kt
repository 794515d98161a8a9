/*
 * Emits an OpenNextAvailableSession effect through the business logic, carrying the content's next
 * session type, and returns no result.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class OpenNextAvailableSessionEffect(
    private val businessLogic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
) {
    suspend operator fun invoke() {
        businessLogic.showEffect(
            PhoneCall.Effect.OpenNextAvailableSession(content.nextSessionType),
        )
    }
}
