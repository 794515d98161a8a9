/*
 * Emits the NavigateToHelp effect through showEffect; the screen state is neither read nor
 * changed.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.navigateToHelpLambda() {
    showEffect(EmailConfirm.Effect.NavigateToHelp)
}
