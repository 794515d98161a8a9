package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out

/** Suspend lambda invoking [logic.showState] with the state of [builder]. */
internal class ShowStateSuspendLambda(
    private val logic: SmsConfirmBusinessLogic,
    private val builder: Out.Builder
) {
    /**
     * The state is taken when invoked, not when this lambda is built.
     */
    suspend operator fun invoke() = logic.showState(builder.state)
}
