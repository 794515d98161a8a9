/*
 * Holds a builder and forwards its state to the business logic when invoked.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out

/** Lambda invoking [logic.showState]. */
internal class ShowStateLambda(
    private val logic: SmsConfirmBusinessLogic,
    private val builder: Out.Builder
) {
    /**
     * The builder's state is read at each call, not at construction.
     */
    suspend operator fun invoke() = logic.showState(builder.state)
}
