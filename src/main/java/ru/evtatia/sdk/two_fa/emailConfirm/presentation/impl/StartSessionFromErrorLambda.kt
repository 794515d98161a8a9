/*
 * Starts an auth session through the interactor, using the process id stored in an Error state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.startSessionFromErrorLambda(
    error: EmailConfirm.State.Error
) = interactor.startAuthSession(error.processId)
