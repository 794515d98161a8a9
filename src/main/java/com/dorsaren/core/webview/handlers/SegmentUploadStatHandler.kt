/*
 * Handles a segment upload statistic asynchronously: a flow notifies the listener on the main
 * thread, then emits an empty result.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class SegmentUploadStatHandler(
    private val configuration: TeleportConfiguration
) : BaseHandler<SegmentStatParams>(SegmentStatParams::class) {

    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: SegmentStatParams
    ): HandlerResult? {

        // The flow is cold, so the listener runs only when the flow returned through asyncResult
        // is collected.
        val f = flow<JsonRepresented> {
            configuration.segmentStatListener?.let { listener ->
                val event = params.toSegmentStat()
                withContext(Dispatchers.Main) { listener.invoke(event) }
            }

            emit(EmptyJson)
        }
            .catch { emit(unknownError(it)) }

        return asyncResult(requestId, f)
    }

}
