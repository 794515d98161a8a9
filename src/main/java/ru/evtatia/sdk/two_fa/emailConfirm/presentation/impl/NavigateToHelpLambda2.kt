/*
 * Emits NavigateToHelp through showEffect exactly as navigateToHelpLambda does, leaving state
 * untouched.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.navigateToHelpLambda2(
) {
    showEffect(EmailConfirm.Effect.NavigateToHelp)
}
