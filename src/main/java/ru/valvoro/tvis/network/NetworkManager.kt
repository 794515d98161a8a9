/*
 * Sends HTTP requests through one shared OkHttp client: getData returns a body and status code
 * asynchronously, while error and touch send requests and discard the responses. The client
 * resolves hosts with a time-limited lookup. It also passes every request through
 * OkHttpFileUrlHandler, which serves file URLs that rewrittenIfFileSchemeUrl has first turned into
 * https URLs on a random host.
 */
package ru.valvoro.tvis.network

import android.net.Uri
import java.io.FileNotFoundException
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal object NetworkManager {

    const val USER_AGENT_HEADER = "User-Agent"

    private val okHttpClient = OkHttpClient.Builder()
        .dns(object : Dns {
            // Resolves the host on a separate thread so that a hanging lookup can be abandoned after a timeout
            override fun lookup(hostname: String): List<InetAddress> {
                // A new single-thread executor is made for each lookup and shut down in finally
                // once the wait is over.
                val executorService = Executors.newSingleThreadExecutor()
                val future = executorService.submit<List<InetAddress>> {
                    InetAddress.getAllByName(hostname).toList()
                }
                var result: List<InetAddress> = emptyList()
                try {
                    // Waits at most 10 s; an unknown host, a timeout or any other failure leaves
                    // result as the empty list, which is returned.
                    result = future[10000L, TimeUnit.MILLISECONDS]
                } catch (_: UnknownHostException) {
                } catch (_: TimeoutException) {
                    if (!future.isCancelled || !future.isDone) {
                        future.cancel(true)
                    }
                } catch (_: Exception) {
                } finally {
                    executorService.shutdown()
                }
                return result
            }
        })
        .connectTimeout(5000L, TimeUnit.MILLISECONDS)
        .addInterceptor(OkHttpFileUrlHandler)
        .build()

    /**
     * Any HTTP status, such as 404 or 500, is reported here in code rather than thrown.
     */
    data class ResponseResult(val body: String, val code: Int)

    object OkHttpFileUrlHandler : Interceptor {

        // Random for each process, so a real network host is unlikely to match it.
        private val fileHost = "${UUID.randomUUID()}.filesystem.local"

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val url = originalRequest.url
            if (url.host == fileHost) {
                val fileUrl = url.toString().replaceFirst("https://$fileHost", "file:")
                try {
                    val data = URL(fileUrl).readBytes()
                    return Response.Builder()
                        .body(data.toResponseBody(null))
                        .code(200)
                        .message("Some file")
                        .protocol(Protocol.HTTP_1_0)
                        .request(originalRequest)
                        .build()
                } catch (e: FileNotFoundException) {
                    // A missing file becomes an empty 404 response, so callers see a status code;
                    // other read errors still propagate.
                    return Response.Builder()
                        .body("".toResponseBody(null))
                        .code(404)
                        .message(e.message ?: "File not found (${fileUrl})")
                        .protocol(Protocol.HTTP_1_0)
                        .request(originalRequest)
                        .build()
                }
            } else {
                return chain.proceed(originalRequest)
            }
        }

        // Must be applied before a file URL reaches OkHttp, which builds only http and https
        // requests; the interceptor above maps the URL back.
        fun rewrittenIfFileSchemeUrl(url: String): String {
            return if (url.startsWith("file:")) {
                url.replaceFirst("file:", "https://$fileHost")
            } else {
                url
            }
        }

    }

    /**
     * Runs on the IO dispatcher; a failed lookup or connection surfaces as the exception thrown by
     * await.
     */
    fun getData(
        urlStr: String,
        forceHttps: Boolean,
        userAgent: String
    ): Deferred<ResponseResult> =
        GlobalScope.async(Dispatchers.IO) {
            var url = urlStr
            if (forceHttps)
                url = urlStr.replaceFirst("http://", "https://")

            val request = Request.Builder()
                .url(url)
                .header(USER_AGENT_HEADER, userAgent)
                .build()

            val response = okHttpClient.newCall(request).execute()
            ResponseResult(
                body = response.body!!.string(),
                code = response.code
            )
        }

    suspend fun error(code: Int, urls: List<String>, forceHttps: Boolean, userAgent: String) =
        withContext(Dispatchers.IO) {
            urls.forEach { url: String ->
                val replacedErrorUrl = url.replace("[ERRORCODE]", code.toString())
                touch(Uri.parse(replacedErrorUrl), forceHttps, userAgent)
            }
        }

    suspend fun touch(uri: Uri, forceHttps: Boolean, userAgent: String) {
        // An empty URI sends no request.
        if (Uri.EMPTY == uri) {
            return
        }

        var url = uri.toString()
        if (forceHttps)
            url = uri.toString().replaceFirst("http://", "https://")

        try {
            val request = Request.Builder()
                .url(url)
                .header(USER_AGENT_HEADER, userAgent)
                .build()

            // Only sending the request matters; closing the response gives its connection back to
            // the client without reading the body.
            okHttpClient.newCall(request).execute().close()
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
