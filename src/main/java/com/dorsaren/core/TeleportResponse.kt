/*
 * Carries the result of TeleportApi.execute: status code, URI, body stream with its length, a
 * message, and headers that may hold several values per name.
 */
package com.dorsaren.core

import android.net.Uri
import java.io.IOException
import java.io.InputStream

data class TeleportResponse(
    val code: Int,
    val uri: Uri,
    val stream: InputStream,
    val message: String,
    val contentLength: Int,
    val headers: Map<String, List<String>>
) {
    /**
     * The caller owns the body stream and releases it here once finished reading.
     */
    @Throws(IOException::class)
    fun close() = stream.close()
}
