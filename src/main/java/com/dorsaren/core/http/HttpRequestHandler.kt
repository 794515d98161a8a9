/*
 * Performs one request through OkHttp and maps the result to ResponseInternal. handle builds an
 * OkHttp request from the URI, headers and method, then runs it synchronously on the calling
 * thread. It wraps the status, final URL, message, body stream (gzip-wrapped if needed), length
 * and headers. release does nothing.
 */
package com.dorsaren.core.http

import androidx.annotation.WorkerThread
import com.dorsaren.core.OkHttpProvider
import com.dorsaren.core.TeleportRequest
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.getContentLength
import com.dorsaren.core.utils.getWrappedBodyGZipStreamIfNeed
import com.dorsaren.core.utils.toAndroidUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class HttpRequestHandler(
    private val okHttpProvider: OkHttpProvider
) : RequestHandler {
    @WorkerThread
    override suspend fun handle(request: RequestInternal): ResponseInternal {
        val okHttp = okHttpProvider.get()
        val okHttpRequest = Request.Builder().apply {
            url(request.uri.toString())
            request.headers.forEach {
                addHeader(it.key, it.value)
            }

            // Only Post and Head are mapped specially; any other method falls back to GET.
            when (val httpMethod = request.httpMethod) {
                is TeleportRequest.HttpMethod.Post -> {
                    post(httpMethod.body.toRequestBody())
                }
                is TeleportRequest.HttpMethod.Head -> {
                    head()
                }
                else -> {
                    get()
                }
            }
        }.build()

        // The response is not closed here; its body stream is passed on through ResponseInternal,
        // so whoever reads it must close it.
        return okHttp.newCall(okHttpRequest).execute().let { response ->
            ResponseInternal(
                code = response.code,
                uri = response.request.url.toAndroidUri(),
                message = response.message,
                stream = getWrappedBodyGZipStreamIfNeed(response),
                contentLength = response.getContentLength().toInt(),
                headers = response.headers.toMultimap()
            )
        }
    }

    override fun release() {}
}
