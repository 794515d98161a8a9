/*
 * Validates the newly entered code against the expected code length kept in the Error state's
 * session.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/**
 * The action must be CodeChanged; any other action fails the cast with ClassCastException.
 */
internal suspend fun EmailConfirmBusinessLogic.validateCodeLambda(
    action: EmailConfirm.Action,
    error: EmailConfirm.State.Error
) = interactor.validateCode((action as EmailConfirm.Action.CodeChanged).confirmCode, error.session.codeLength)
