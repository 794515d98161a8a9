package com.dorsaren.media3

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.DataSpec
import com.dorsaren.core.TeleportApi
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.TeleportRequest.HttpMethod
import com.dorsaren.core.TeleportResponse
import com.dorsaren.core.TeleportWrongHttpCodeException
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.segment_buffer.ReadTimeoutException
import java.net.SocketTimeoutException

/**
 * DataSource implementation that loads data from teleport
 */
@UnstableApi
class TeleportDataSource(
    private val teleportApi: TeleportApi,
) : BaseDataSource(/* isNetwork = */true) {

    /**
     * Volatile so that closeResponse clearing it is visible to read() on another thread.
     */
    @Volatile
    private var response: TeleportResponse? = null
    private var dataSpec: DataSpec? = null
    /**
     * -1 means unbounded, so read until the stream ends. 0 means end of input.
     */
    private var bytesRemaining = 0
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        transferInitializing(dataSpec)

        val url = dataSpec.uri
        // Unknown methods fall back to GET. A POST with no body sends an empty body.
        val method = when (dataSpec.httpMethod) {
            DataSpec.HTTP_METHOD_GET -> HttpMethod.Get
            DataSpec.HTTP_METHOD_POST -> HttpMethod.Post(dataSpec.httpBody ?: byteArrayOf())
            DataSpec.HTTP_METHOD_HEAD -> HttpMethod.Head
            else -> {
                HttpMethod.Get
            }
        }
        val headers = dataSpec.httpRequestHeaders
        val request = TeleportRequest(url, method, headers)
        var response = try {
            // Stored before the status check so closeResponse can release a non-2xx response.
            teleportApi.execute(request).also { this.response = it }
        } catch (e: Exception) {
            throw e.toDataSourceException()
        }
        val responseCode = response.code
        // On a non-2xx code opened stays false, so close() will not call transferEnded.
        if (responseCode !in 200..299) {
            closeResponse()
            throw InvalidHttpCodeException(
                code = response.code,
                message = response.message,
            )
        }
        opened = true
        transferStarted(dataSpec)
        val contentLength = response.contentLength
        val position: Long = if (dataSpec.position == 0L) {
            0
        } else {
            dataSpec.position
        }
        // A contentLength of -1 means unknown, and then no range check is made.
        if (contentLength != -1 && position > contentLength) {
            throw DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
        }
        // The start offset is reached by reading and discarding up to 4096 bytes at a time, each
        // counted as transferred. An early end of stream means the position lies past the data.
        if (position > 0) {
            try {
                var bytesToSkip: Long = position
                val buffer = ByteArray(4096)
                while (bytesToSkip > 0) {
                    val readLength = minOf(bytesToSkip.toInt(), 4096)
                    val read = response.stream.read(buffer, 0, readLength)
                    if (read == -1) {
                        throw DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
                    }
                    bytesToSkip -= read
                    bytesTransferred(read)
                }
            } catch (e: Exception) {
                Log.getName(Throwable())
                e.detailedMessage()
                throw e.toDataSourceException()
            }
        }

        val dataSpecLength = dataSpec.length
        // A requested length takes precedence over the server length. For example, contentLength
        // 1000 at position 200 leaves 800. If neither is known, -1 (unbounded).
        val bytesLength: Int = when {
            dataSpecLength != -1L -> dataSpecLength.toInt()
            contentLength != -1 -> contentLength - position.toInt()
            else -> -1
        }
        bytesRemaining = bytesLength
        return bytesLength.toLong()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // A zero-length request returns 0 even at end of input.
        if (length == 0) {
            return 0
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT
        }
        val bytesRemaining = this.bytesRemaining
        // Capped so reading never goes past the requested length.
        val bytesReadLength = if (bytesRemaining == -1) {
            length
        } else {
            minOf(bytesRemaining, length)
        }
        val response = response
        val stream = response?.stream
        // No stream means the response was closed or never opened.
        if (stream == null) {
            throw DataSourceException(PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED)
        }
        val bytesRead = try {
            stream.read(buffer, offset, bytesReadLength)
        } catch (e: Exception) {
            Log.getName(Throwable())
            e.detailedMessage()
            throw e.toDataSourceException()
        }
        // A -1 from the stream is returned unchanged as end of input.
        if (bytesRead > 0) {
            if (this.bytesRemaining != -1) {
                this.bytesRemaining -= bytesRead
            }
            bytesTransferred(bytesRead)
        }
        return bytesRead
    }

    override fun getUri(): Uri? {
        return (response?.uri ?: dataSpec?.uri)
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return response?.headers ?: mapOf()
    }

    /**
     * Can run repeatedly. transferEnded fires only once per successful open.
     */
    override fun close() {
        closeResponse()
        bytesRemaining = 0
        if (opened) {
            transferEnded()
            opened = false
        }
        dataSpec = null
    }

    /**
     * Close errors are swallowed, and the field is cleared either way so a response is closed at
     * most once.
     */
    private fun closeResponse() {
        try {
            response?.close()
        } catch (e: Exception) {
            Log.getName(Throwable())
            e.detailedMessage()
        } finally {
            response = null
        }
    }

    /**
     * An HTTP code found on the exception or its cause becomes InvalidHttpCodeException. Timeouts
     * map to the timeout code and everything else to connection failed. The cause's message is
     * preferred when a cause exists.
     */
    private fun Exception.toDataSourceException(): DataSourceException {
        val wrongHttpCodeException: TeleportWrongHttpCodeException? =
            this as? TeleportWrongHttpCodeException
                ?: this.cause as? TeleportWrongHttpCodeException
        val wrongHttpCode = wrongHttpCodeException?.code
        if (wrongHttpCode != null) {
            return InvalidHttpCodeException(
                code = wrongHttpCode,
                message = this.message.orEmpty(),
            )
        }
        val exoCategoryCode: Int =
            if (this is SocketTimeoutException || this is ReadTimeoutException ||
                this.cause is SocketTimeoutException || this.cause is ReadTimeoutException
            ) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            } else {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
            }
        return DataSourceException(
            if (this.cause != null) this.cause?.message else this.message,
            this,
            exoCategoryCode
        )
    }

    /**
     * Keeps the status code for callers that inspect it.
     */
    class InvalidHttpCodeException(val code: Int, message: String) :
        DataSourceException(message, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)

}
