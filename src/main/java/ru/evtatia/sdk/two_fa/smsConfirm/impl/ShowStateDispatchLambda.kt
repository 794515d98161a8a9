package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out

/** Lambda showing the state of [builder] through [logic]. */
internal class ShowStateDispatchLambda(
    private val logic: SmsConfirmBusinessLogic,
    private val builder: Out.Builder
) {
    /**
     * Builder state is read per invocation and is never cached between calls.
     */
    suspend operator fun invoke() = logic.showState(builder.state)
}
