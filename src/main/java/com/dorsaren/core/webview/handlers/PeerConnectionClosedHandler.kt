/*
 * Tells the configured listener that a peer connection closed, then replies with an empty JSON
 * message through an async flow.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.PeerConnectionId
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.utils.Log
import com.dorsaren.core.webview.EmptyJson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PeerConnectionClosedHandler(
    private val configuration: TeleportConfiguration
) : BaseHandler<PeerConnectionId>(
    paramsType = PeerConnectionId::class,
) {

    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: PeerConnectionId
    ): HandlerResult =
        asyncResult(
            requestId = requestId,
            result = flow {
                // With no listener set, the flow still emits EmptyJson. If the listener throws,
                // catch logs it and the flow ends without emitting, so no reply message is
                // produced.
                configuration.peerConnectionClosedListener?.invoke(params)
                emit(EmptyJson)
            }.catch { error: Throwable ->
                Log.e { "peer.close Unable to on peer connection close:${params.id}" }
            },
        )
}
