/*
 * Forwards the state held by the Out builder to showState and returns whatever showState returns.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.showStateLambda(
    builder: Out.Builder<EmailConfirm.State, EmailConfirm.Action>
) = showState(builder.state)
