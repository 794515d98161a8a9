/*
 * Forwards a segment statistics message from JS to the configured listener on the main thread,
 * then replies with an empty result.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.SegmentStat
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SegmentStatHandler(configuration: TeleportConfiguration) :
    BaseHandler<SegmentStatParams>(SegmentStatParams::class) {

    /**
     * Read once at construction; when it is null, requests are still acknowledged but no listener
     * is called.
     */
    private val segmentStatListener = configuration.segmentStatListener

    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: SegmentStatParams
    ): HandlerResult? {
        segmentStatListener?.let { listener ->
            val event = params.toSegmentStat()
            invokeQuietly(listener, event)
        }
        // withContext suspends until the listener returns, so this result is built only after the
        // listener has run.
        return syncResult(requestId, EmptyJson)
    }

    // The listener is user code, so it is always called on the main thread.
    private suspend fun invokeQuietly(listener: (SegmentStat) -> Unit, stat: SegmentStat) {
        withContext(Dispatchers.Main) { listener.invoke(stat) }
    }

}
