/*
 * Streams one segment over HTTP into a caller-supplied okio Buffer and records load metrics as it
 * goes. A non-success status or a missing body throws, and the response is closed on every exit
 * path.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okio.Buffer

internal suspend fun CoroutineScope.downloadSegment(
    handler: SegmentDownloadHandler,
    params: NodrSegmentDownloadParams,
    metricsContext: SegmentDownloadHandler.SegmentLoadMetricsContext,
    resultBuffer: Buffer
) {
    val response = handler.loader.loadAsync(params.url, emptyMap())
    try {
        // The first-bytes metric is marked as soon as the response arrives, before the status
        // check.
        metricsContext.onFirstBytes()

        if (!response.isSuccessful) {
            throw TeleportWrongHttpCodeException(response.code, response.message)
        }

        val body = response.body?.source()
            ?: throw IOException("response boyd is null")

        // Copies in 8 KiB chunks, and read returns -1 at the end of the stream.
        val readBuffer = ByteArray(8192)
        var read = body.read(readBuffer)

        while (true) {
            if (read == -1) {
                break
            }

            // Checks for cancellation between chunks so that a cancelled scope stops the copy.
            ensureActive()
            resultBuffer.write(readBuffer, 0, read)
            read = body.read(readBuffer)
        }

        // Reports the buffer's whole size, which includes any bytes it held before this call.
        metricsContext.onLoadingEnd(resultBuffer.size)
    } finally {
        response.close()
    }
}
