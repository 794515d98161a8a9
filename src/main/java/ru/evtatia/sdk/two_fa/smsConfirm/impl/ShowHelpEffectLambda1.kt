/*
 * When invoked, suspends while the business logic emits the ShowHelp effect once.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ShowHelpEffectLambda1(private val logic: SmsConfirmBusinessLogic) {
    suspend fun invoke() {
        logic.showEffect(SmsConfirm.Effect.ShowHelp)
    }
}
