/*
 * Passes the state held by an Out builder to the business logic's showState, returning whatever
 * showState returns.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ShowStateLambda1(
    private val logic: SmsConfirmBusinessLogic,
    private val builder: Out.Builder<SmsConfirm.State, SmsConfirm.Effect>
) {
    /**
     * The builder's state is read when invoke runs, so it reflects the builder's contents at that
     * moment.
     */
    suspend fun invoke() =
        logic.showState(builder.state)
}
