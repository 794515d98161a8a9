/*
 * Fetches a manifest over HTTP using the request's URI and headers, and repackages the reply as a
 * ResponseInternal with its code, final URL, message, body stream, length and headers. A reply
 * with no body raises IOException naming the URL. The body stream comes from
 * getWrappedBodyGZipStreamIfNeed.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.getWrappedBodyGZipStreamIfNeed
import com.dorsaren.core.utils.toAndroidUri
import java.io.IOException

internal class ManifestLoader(private val httpLoader: HttpLoader) {

    fun loadManifest(request: RequestInternal): ResponseInternal {
        val response = httpLoader.load(request.uri.toString(), request.headers)
        val body = response.body
        if (body == null) throw IOException("Response body is null for request: ${response.request.url}")

        return ResponseInternal(
            code = response.code,
            uri = response.request.url.toAndroidUri(),
            message = response.message,
            stream = getWrappedBodyGZipStreamIfNeed(response),
            contentLength = body.contentLength().toInt(),
            headers = response.headers.toMultimap(),
        )
    }
}
