/*
 * Applies client-wide default timeouts to each outgoing request and enforces the total request
 * timeout. A request-level timeout config wins field by field, and its null fields are filled from
 * the constructor values. A config is created only when some default is non-null. For a finite
 * request timeout, a coroutine in the sender's scope cancels the call context after that delay,
 * and that coroutine is cancelled when the call completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.utils.io.InternalAPI
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.sse.SSEClientContent
import io.ktor.client.request.ClientUpgradeContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.isWebsocket
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(InternalAPI::class)
public class HttpTimeoutInterceptor(
    public val requestTimeoutMillis: Long?,
    public val connectTimeoutMillis: Long?,
    public val socketTimeoutMillis: Long?,
) : suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {

    /**
     * Intercepts an HTTP request and applies timeout settings.
     * If the content is a WebSocket upgrade or Server-Sent Events, this method bypasses the interceptor
     *
     * @param requestBuilder the [HttpRequestBuilder] representing the current request being processed.
     * Used to access or set timeout values.
     * @return an [HttpClientCall] representing the result of processing this request.
     */
    override suspend fun invoke(sender: Send.Sender, requestBuilder: HttpRequestBuilder): HttpClientCall {
        // These requests are passed on untouched: no config is attached and no timer is started.
        if (
            requestBuilder.url.protocol.isWebsocket() ||
            requestBuilder.body is ClientUpgradeContent ||
            requestBuilder.body is SSEClientContent
        ) {
            return sender.proceed(requestBuilder)
        }
        var requestSpecificTimeouts = requestBuilder.getCapabilityOrNull(HttpTimeoutCapability)
        // With no request-level config and all three defaults null, requestSpecificTimeouts stays
        // null and nothing below applies.
        if (
            requestSpecificTimeouts == null &&
            hasNotNullTimeouts(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis)
        ) {
            requestSpecificTimeouts = HttpTimeoutConfig()
            requestBuilder.setCapability(HttpTimeoutCapability, requestSpecificTimeouts)
        }
        // Only null fields are filled, so requestTimeoutMillis = 5000 on the request against a
        // default of 30000 keeps 5000.
        requestSpecificTimeouts?.apply {
            if (this.connectTimeoutMillis == null) this.connectTimeoutMillis = this@HttpTimeoutInterceptor.connectTimeoutMillis
            if (this.socketTimeoutMillis == null) this.socketTimeoutMillis = this@HttpTimeoutInterceptor.socketTimeoutMillis
            if (this.requestTimeoutMillis == null) this.requestTimeoutMillis = this@HttpTimeoutInterceptor.requestTimeoutMillis
        }

        val timeoutMillis = requestSpecificTimeouts?.requestTimeoutMillis
        // Long.MAX_VALUE counts as no request timeout, so no timer is launched for it.
        if (timeoutMillis != null && timeoutMillis != Long.MAX_VALUE) {
            val callContext = requestBuilder.executionContext
            // After the delay, the call context is cancelled with an HttpRequestTimeoutException
            // that names the URL and the limit.
            val killerJob: Job = sender.launch {
                delay(timeoutMillis)
                val cause = HttpRequestTimeoutException(requestBuilder.url.buildString(), timeoutMillis)
                callContext.cancel(cause.message!!, cause)
            }

            // Stops the timer once the call context completes, whether it succeeds or fails, so
            // the timer does not outlive the call.
            requestBuilder.executionContext.invokeOnCompletion {
                killerJob.cancel()
            }
        }
        return sender.proceed(requestBuilder)
    }
}

/** True when at least one of the default timeouts is set. */
private fun hasNotNullTimeouts(
    requestTimeoutMillis: Long?,
    connectTimeoutMillis: Long?,
    socketTimeoutMillis: Long?,
): Boolean = requestTimeoutMillis != null || connectTimeoutMillis != null || socketTimeoutMillis != null
