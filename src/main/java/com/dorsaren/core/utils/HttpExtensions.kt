/*
 * Reads OkHttp responses: the body length, checked against any Content-Range header, and the body
 * stream, gunzipped when marked gzip; also converts OkHttp URLs to Android Uris.
 */
package com.dorsaren.core.utils

import android.annotation.SuppressLint
import android.net.Uri
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.internal.headersContentLength
import okhttp3.internal.toLongOrDefault
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * Must match the whole header, "bytes start-end/total", where total is digits or "*"; groups 1 and
 * 2 are the start and end offsets.
 */
private val contentRangePattern = "bytes (\\d+)-(\\d+)/(?:\\d+|\\*)".toPattern()

internal fun Response.getContentLength(): Long {
    val contentLength = headersContentLength()
    val contentRange = header("Content-Range")
    if (contentRange.isNullOrBlank()) return contentLength
    val matcher = contentRangePattern.matcher(contentRange)
    if (!matcher.matches()) return contentLength

    return try {
        // Range ends are inclusive, so "bytes 100-199/1000" gives 1 + 199 - 100 = 100.
        val contentRangeLength = 1 + matcher.group(2).toLongOrDefault(0L) - matcher.group(1).toLongOrDefault(0L)

        // With Content-Length 50 and that range, the larger value, 100, is returned; a negative
        // Content-Length, or one equal to the range length, comes back unchanged.
        return if (contentLength >= 0 && contentLength != contentRangeLength) {
            contentRangeLength.coerceAtLeast(contentLength)
        } else {
            contentLength
        }
    } catch (e: Exception) {
        Log.e { "parse content range '$contentRange' failed\n${e.detailedMessage()}" }
        return contentLength
    }
}

internal fun getWrappedBodyGZipStreamIfNeed(response: Response): InputStream {
    val bodyStream = response.body?.byteStream() ?: throw IOException("response body is null for request: ${response.request.url}")
    // The header is compared case-insensitively; any other encoding passes through as raw bytes.
    return if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
        GZIPInputStream(bodyStream)
    } else {
        bodyStream
    }
}

@SuppressLint("UseKtx")
internal fun HttpUrl.toAndroidUri(): Uri {
    return Uri.parse(toString())
}
