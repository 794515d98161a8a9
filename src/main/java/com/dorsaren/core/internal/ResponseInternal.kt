/*
 * Internal response holding the status, URI, message, body stream, length and headers. A
 * contentLength of LENGTH_UNSET (-1) marks an unknown length, and toTeleportResponse converts the
 * response to the public type.
 */
package com.dorsaren.core.internal

import android.net.Uri
import com.dorsaren.core.TeleportResponse
import java.io.InputStream

internal data class ResponseInternal(
    val code: Int,
    val uri: Uri,
    val message: String = "",
    val stream: InputStream,
    val contentLength: Int = LENGTH_UNSET,
    val headers: Map<String, List<String>> = emptyMap()
) {
    fun toTeleportResponse() = TeleportResponse(code, uri, stream, message, contentLength, headers)

    companion object {
        const val LENGTH_UNSET = -1
    }
}
