/*
 * Finishes a pending send by resuming the waiting coroutine with the StatDetails that were
 * resolved for it.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.StatDetails
import com.dorsaren.core.webview.messages.SendMessageContext
import kotlin.coroutines.resume

internal class SegmentStatDetailsHandler : BaseResolveHandler<StatDetails>(StatDetails::class) {
    override suspend fun doHandle(
        context: SendMessageContext,
        resolveResult: StatDetails
    ) {
        context.continuation.resume(resolveResult)
    }
}
