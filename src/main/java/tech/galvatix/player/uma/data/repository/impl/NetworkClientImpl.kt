/*
 * Sends GET requests through OkHttp without blocking and delivers every outcome on the thread of
 * the given Handler. Call setBaseUrl and setHeaders first. Each request joins the base URL,
 * "/api/" and the path, and carries the stored headers. A client derived for each call applies
 * only a whole-call timeout. OkHttp's callback sorts the result into non-2xx, read failure, null
 * body or success, and posts a Runnable for each case.
 */
package tech.galvatix.player.uma.data.repository.impl

import android.os.Handler
import android.util.ArrayMap
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import tech.galvatix.player.pub.config.toOkHttpHeaders
import tech.galvatix.player.uma.data.repository.Endpoint
import tech.galvatix.player.uma.data.repository.NetworkClient

internal class NetworkClientImpl(
    private val client: OkHttpClient,
    private val uiHandler: Handler,
) : NetworkClient {

    /**
     * Both fields are lateinit, so executeRequest throws UninitializedPropertyAccessException if
     * it runs before setBaseUrl and setHeaders.
     */
    private lateinit var baseUrl: String
    private lateinit var headers: Headers

    override fun setBaseUrl(url: String) {
        baseUrl = url
    }

    override fun setHeaders(headers: ArrayMap<String, String>) {
        this.headers = headers.toOkHttpHeaders()
    }

    override fun executeRequest(endpoint: Endpoint, timeoutSeconds: Long, callback: NetworkClient.Callback) {
        executeRequest(endpoint.path, timeoutSeconds, callback, endpoint::consume)
    }

    override fun executeRequest(
        path: String,
        timeoutSeconds: Long,
        callback: NetworkClient.Callback,
        onSuccess: (NetworkResponse) -> Unit,
    ) {

        // Example: the path "play/options/7/?no_404=true" becomes baseUrl +
        // "/api/play/options/7/?no_404=true".
        val url = "$baseUrl/api/$path"

        val request = Request.Builder()
            .headers(headers)
            .url(url)
            .build()

        // Zero turns off OkHttp's connect, read and write limits, so callTimeout is the only
        // bound. With 15 seconds, the whole call, including reading the body, is cancelled after
        // 15 s and ends in onFailure.
        client.newBuilder()
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
            .newCall(request)
            .enqueue(
                object : okhttp3.Callback {
                    // Every IOException, including a call timeout or cancellation, is reported as
                    // onTimeout.
                    override fun onFailure(call: Call, e: IOException) {
                        uiHandler.post { callback.onTimeout() }
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        // Codes outside 200..299 go to onBadResponse with the unread response,
                        // which is closed once the callback returns.
                        if (!response.isSuccessful) {
                            uiHandler.post(BadResponseTask(callback, response))
                            return
                        }

                        // string() reads the whole body on the network thread and closes it. An
                        // IOException during the read is also reported as onTimeout, and a null
                        // body becomes onError.
                        val body = try {
                            response.body()?.string()
                        } catch (e: IOException) {
                            uiHandler.post { callback.onTimeout() }
                            return
                        } ?: run {
                            uiHandler.post(EmptyBodyTask(callback))
                            return
                        }

                        // The response is passed along only for its code and date header, which
                        // stay readable after the body has been consumed.
                        uiHandler.post(SuccessTask(onSuccess, response, body))
                    }
                },
            )
    }

    companion object {

        private class SuccessTask(
            private val onSuccess: (NetworkResponse) -> Unit,
            private val response: Response,
            private val body: String,
        ) : Runnable {
            override fun run() {
                // serverTime is null when the response has no date header.
                val networkResponse = NetworkResponse(
                    response.code(),
                    response.header("date")?.asDate(),
                    body
                )
                onSuccess(networkResponse)
            }
        }

        private class BadResponseTask(
            val callback: NetworkClient.Callback,
            val response: Response,
        ) : Runnable {
            override fun run() {
                response.use { callback.onBadResponse(it) }
            }
        }

        private class EmptyBodyTask(
            val callback: NetworkClient.Callback,
        ) : Runnable {
            override fun run() {
                callback.onError(RuntimeException("Response has an empty body"))
            }
        }
    }
}
