/*
 * Starts an auth session through the interactor, using the process id carried by a Content state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.startSessionFromContentLambda(
    content: EmailConfirm.State.Content
) = interactor.startAuthSession(content.processId)
