/*
 * Asks the interactor for the next session option based on the content's next session type,
 * returning the result as Any.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class NextAvailableSessionOption(
    private val businessLogic: PhoneCallBusinessLogic,
    private val content: PhoneCall.State.Content,
) {
    suspend operator fun invoke(): Any =
        businessLogic.interactor.nextAvailableSessionOption(
            content.nextSessionType
        )
}
