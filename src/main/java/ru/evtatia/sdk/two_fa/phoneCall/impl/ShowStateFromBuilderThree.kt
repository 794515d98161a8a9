package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out

/**
 * Shows the state currently held by the builder.
 */
internal class ShowStateFromBuilderThree(
    private val businessLogic: PhoneCallBusinessLogic,
    private val builder: Out.Builder,
) {
    /**
     * Reads builder.state when invoked, so changes made after construction are shown.
     */
    suspend operator fun invoke() = businessLogic.showState(builder.state)
}
