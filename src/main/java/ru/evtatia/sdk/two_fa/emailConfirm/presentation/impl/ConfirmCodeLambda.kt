/*
 * Sends the entered code, process id and attempts left from a Content state to the interactor for
 * confirmation.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.confirmCodeLambda(
    content: EmailConfirm.State.Content
) = interactor.confirmCode(content.processId, content.confirmCode, content.session.attemptsLeft)
