/*
 * Passes the builder's state to showState and returns its result; nothing else on the builder is
 * read.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.showBuilderState(builder: Out.Builder<PhoneCall.State, PhoneCall.Effect>) =
    showState(
        builder.state
    )
