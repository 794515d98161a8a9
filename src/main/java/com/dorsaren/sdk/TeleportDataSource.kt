/*
 * Adapts TeleportApi to ExoPlayer's DataSource contract. open turns a DataSpec into a
 * TeleportRequest, executes it and keeps the response. read pulls bytes from that response's
 * stream while counting them against a known length. close releases the response and resets the
 * counters. Calls go open, read, close, and read before a successful open throws; the transfer
 * listener callbacks for initializing, started, transferred and ended fire at the matching points.
 */
package com.dorsaren.sdk

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DataSpec
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportResponse
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import java.net.SocketTimeoutException
import kotlin.math.min

/**
 * Simple implementation of upstream [DataSource] that can be used to get stream of bytes
 * of data.
 */
class TeleportDataSource(
    private val teleportApi: TeleportApi
) : BaseDataSource(true) {

    /**
     * Set only once execute succeeds; being non-null is what makes close call transferEnded.
     */
    private var currentResponse: TeleportResponse? = null
    /**
     * Limit for read: the DataSpec length, else the length the response reports, else
     * C.LENGTH_UNSET, meaning unbounded.
     */
    private var contentLength: Int = 0
    private var bytesRead: Int = 0

    override fun close() {
        try {
            currentResponse?.close()
        } catch (e: Exception) {
            android.util.Log.e(
                "TLPRT_ANDRD",
                "${Log.getName(Throwable())}:${Thread.currentThread().name} close current response error: ${e.detailedMessage()}"
            )
        }
        // The counters reset even when closing the response threw.
        bytesRead = 0
        contentLength = 0
        // transferEnded fires only after a successful open, pairing it with transferStarted.
        if (currentResponse != null) {
            currentResponse = null
            transferEnded()
        }
    }

    override fun getResponseHeaders(): Map<String, List<String>> = currentResponse?.headers
        ?: emptyMap()

    override fun getUri(): Uri? = currentResponse?.uri

    override fun open(dataSpec: DataSpec): Long {
        transferInitializing(dataSpec)

        val uri = dataSpec.uri
        val method = when (dataSpec.httpMethod) {
            DataSpec.HTTP_METHOD_POST -> TeleportRequest.HttpMethod.Post(dataSpec.httpBody ?: ByteArray(0))
            DataSpec.HTTP_METHOD_HEAD -> TeleportRequest.HttpMethod.Head
            else -> TeleportRequest.HttpMethod.Get
        }
        val headers = dataSpec.httpRequestHeaders
        // Example: position 100 with length 50 asks for bytes 100..149 inclusive; position 0 sends
        // no range, even when a length is set.
        val range =
            if (dataSpec.position > 0) {
                // With the length unset the range runs on to the end of the data.
                LongRange(dataSpec.position, if (dataSpec.length != C.LENGTH_UNSET.toLong()) dataSpec.position + dataSpec.length - 1 else Long.MAX_VALUE)
            } else {
                null
            }

        val request = TeleportRequest(
            uri,
            method,
            headers,
            range
        )

        try {
            val response = teleportApi.execute(request)
            currentResponse = response
            transferStarted(dataSpec)

            val contentLengthFromHeader = response.contentLength
            contentLength = when {
                dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length.toInt()
                contentLengthFromHeader != -1 -> contentLengthFromHeader
                else -> C.LENGTH_UNSET
            }
            return contentLength.toLong()
        } catch (e: Exception) {
            android.util.Log.e(
                "TLPRT_ANDRD",
                "${Log.getName(Throwable())}:${Thread.currentThread().name} ${e.detailedMessage()}"
            )
            // The message comes from the cause when there is one; a SocketTimeoutException cause
            // maps to the timeout error code, anything else to connection failed.
            throw DataSourceException(
                if (e.cause != null) e.cause?.message else e.message,
                e,
                if (e.cause is SocketTimeoutException)
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                else
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            )
        }

    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val stream = currentResponse?.stream
            ?: throw DataSourceException(1)

        // Example: contentLength 1000, bytesRead 900 and length 4096 give bytesToRead 100; the
        // next call gives 0 and reports end of input.
        val bytesToRead = if (contentLength != C.LENGTH_UNSET) {
            min(length, contentLength - bytesRead)
        } else {
            length
        }

        if (length == 0) {
            return 0
        }

        if (bytesToRead == 0) {
            // We've read all of the requested data.
            return C.RESULT_END_OF_INPUT
        }

        // The stream may return fewer bytes than asked; only the actual count advances bytesRead
        // and is reported to listeners.
        val readBytes = stream.read(buffer, offset, bytesToRead)
        if (readBytes == -1) {
            return C.RESULT_END_OF_INPUT
        }
        bytesRead += readBytes

        bytesTransferred(readBytes)
        return readBytes
    }

}
