/*
 * Completes a pending outgoing message by resuming its waiting coroutine with the StatTotalResult
 * that JS resolved.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.StatTotalResult
import com.dorsaren.core.webview.messages.SendMessageContext
import kotlin.coroutines.resume

internal class SegmentStatTotalsHandler : BaseResolveHandler<StatTotalResult>(StatTotalResult::class) {

    override suspend fun doHandle(context: SendMessageContext, resolveResult: StatTotalResult) {
        context.continuation.resume(resolveResult)
    }

}
