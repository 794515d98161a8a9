/*
 * Hands the builder's current state to showState, exactly as showBuilderState and
 * showBuilderStateAlt do.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.showBuilderStateOther(builder: Out.Builder<PhoneCall.State, PhoneCall.Effect>) =
    showState(
        builder.state
    )
