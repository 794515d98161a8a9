/*
 * Starts an auth session through the interactor, using the process id stored in an InitialError
 * state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.startSessionFromInitialErrorLambda(
    initialError: EmailConfirm.State.InitialError
) = interactor.startAuthSession(initialError.processId)
