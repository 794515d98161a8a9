/*
 * Resolves the pending call with the peering mode sent in the resolve params, passing the mode
 * value straight to the waiting continuation.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams
import kotlin.coroutines.resume

internal class PeeringModeHandler : BaseResolveHandler<PeeringModeResolveParams>(
    paramsType = PeeringModeResolveParams::class
) {

    override suspend fun doHandle(
        context: SendMessageContext,
        resolveResult: PeeringModeResolveParams
    ) {
        context.continuation.resume(resolveResult.mode)
    }
}
