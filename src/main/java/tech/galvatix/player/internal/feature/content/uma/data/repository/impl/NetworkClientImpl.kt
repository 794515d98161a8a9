/*
 * Sends GET requests through OkHttp to a preset base URL with preset headers, and reports every
 * outcome on the UI handler's thread. Each call is enqueued. Its result is sorted into a success,
 * which passes a NetworkResponse to onSuccess or Endpoint.consume, or into a bad response, a
 * timeout or another error, each reported through NetworkClient.Callback. setBaseUrl and
 * setHeaders must both run before the first request, because both fields are lateinit and reading
 * them unset throws.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import android.os.Handler
import android.util.ArrayMap
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.pub.config.toOkHttpHeaders

internal class NetworkClientImpl(
    private val client: OkHttpClient,
    private val uiHandler: Handler
) : NetworkClient {

    private lateinit var baseUrl: String

    private lateinit var headers: Headers

    override fun setHeaders(headers: ArrayMap<String, String>) {
        // The map is converted once here, so every request reuses the same Headers.
        this.headers = headers.toOkHttpHeaders()
    }

    override fun setBaseUrl(url: String) {
        baseUrl = url
        // Keeps the shared NetworkModule value in step with this client's base URL.
        NetworkModule.base_url = url
    }

    override fun executeRequest(endpoint: Endpoint, callback: NetworkClient.Callback) {
        // This overload only forwards the endpoint's path and its consume method; consumeCached is
        // not called here.
        executeRequest(path = endpoint.path, callback = callback, onSuccess = endpoint::consume)
    }

    override fun executeRequest(path: String, callback: NetworkClient.Callback, onSuccess: (NetworkResponse) -> Unit) {
        // With baseUrl B and path metainfo/tv/42/ the request goes to B/api/metainfo/tv/42/, so a
        // trailing slash on B gives a double slash.
        val url = "$baseUrl/api/$path"

        val request = Request.Builder()
            .headers(headers)
            .url(url)
            .build()

        // OkHttp runs these callbacks on its own threads, which is why each branch posts to
        // uiHandler before calling back.
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                uiHandler.post {
                    // Timeouts are reported apart from other IOExceptions and carry the detailed
                    // text from createMessage.
                    if (e is SocketTimeoutException) {
                        callback.onTimeout(createMessage(call, e))
                    } else {
                        callback.onError(e)
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Any status outside 200 to 299 is a bad response. Its message, error body
                // included, is built here on the background thread.
                if (!response.isSuccessful) {
                    val message = "call: ${call.request().url()}, headers: ${call.request().headers()}, " +
                        "response_code: ${response.code()}, message: ${response.message()}, headers: ${response.headers()}, " +
                        "response: ${response.body()?.string()}"
                    uiHandler.post {
                        callback.onBadResponse(
                            response = response,
                            message = message
                        )
                    }
                } else {
                    // The body is read here on the background thread, before posting. string()
                    // consumes it, so it can be read only once. A failed read goes to onError, as
                    // a failed call does.
                    val body = try {
                        response.body()?.string()
                    } catch (e: IOException) {
                        uiHandler.post { callback.onError(e) }
                        return
                    }
                    // A successful status with no body object counts as a bad response, not a
                    // success.
                    if (body != null) {
                        uiHandler.post {
                            // serverTime comes from the Date header and is null when that header
                            // is missing or cannot be parsed.
                            val networkResponse = NetworkResponse(
                                code = response.code(),
                                serverTime = response.headers().getDate("Date"),
                                body = body
                            )
                            onSuccess.invoke(networkResponse)
                        }
                    } else {
                        uiHandler.post {
                            callback.onBadResponse(
                                response = response,
                                message = "call: ${call.request().url()}, headers: ${call.request().headers()}, " +
                                    "response_code: ${response.code()}, message: ${response.message()}, " +
                                    "response: ${response.body()?.string()}"
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a detailed description of a failed call.
     */
    private fun createMessage(call: Call, e: Throwable): String {
        // The cause line is added only when a cause exists, so no empty line stands in its place.
        val cause = e.cause?.toString()?.plus("\n") ?: ""
        return "$e\n${cause}originalRequest=${call.request()}" +
            "\ncall.isCanceled=${call.isCanceled()}, call.isExecuted=${call.isExecuted()}" +
            "\n${e.stackTraceToString()}"
    }

    companion object
}
