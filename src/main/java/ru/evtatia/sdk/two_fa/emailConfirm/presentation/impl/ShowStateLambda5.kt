/*
 * Has the same body as showStateLambda: passes builder.state to showState and returns its result.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal suspend fun EmailConfirmBusinessLogic.showStateLambda5(
    builder: Out.Builder<EmailConfirm.State, EmailConfirm.Action>
) = showState(builder.state)
