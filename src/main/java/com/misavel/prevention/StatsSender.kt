/*
 * Posts cached HTTP requests from an actor-style event pipeline and reports each outcome back. A
 * CachedResponse is posted using its key as the URL, its ttl as the timeout, and its headers and
 * body. The Result, success or failure, goes back to the sending actor as a Response2 carrying the
 * original payload. Headers from a successful response are forwarded as a ServerTimeEvent to the
 * header-field holder. Each request also carries send-time, optional server-time and nonzero
 * activation and analysis timing headers.
 */
package com.misavel.prevention

import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HeadersBuilder
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration

internal class StatsSender(
    private val kfpMetrics: ActivationTimings,
    private val currentTime: Clock2,
    private val serverTimeReader: TimerState2,
    private val statHandlerHeaderFields: BaseStateHolder,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DispatchedBaseScope(dispatcher) {

    /**
     * Only CachedResponse events are handled here; any other event falls through to the base
     * scope.
     */
    override suspend fun handle(event: Event2, actor: ActorBase) = when (event) {
        is CachedResponse -> sendRequest(event, actor)
        else -> super.handle(event, actor)
    }

    private suspend fun sendRequest(cachedResponse: CachedResponse, actor: ActorBase) {
        with(cachedResponse) {
            // Only packet requests get request and error logging; other payloads are still posted
            // and answered.
            val sendPacketRequest = cachedResponse.payload as? StatisticsFetcher.SendPacketRequest
            sendPacketRequest?.let {
                Logger2.logDebug(this@StatsSender, "Request ${it.packet.eventType}")
            }
            val response =
                post(cachedResponse.key, cachedResponse.ttl, headers, body)
            // A failed post gives null here, so the server-time event is sent only after a
            // successful response.
            response.getOrNull()?.headerFields?.let { serverTimeHeader ->
                val event = ServerTimeEvent(serverTimeHeader)
                send(event, statHandlerHeaderFields)
            }
            sendPacketRequest?.let {
                response.exceptionOrNull()?.let { e ->
                    if (e.message?.contains("Unable to resolve host") != true) {
                        with(it.packet) {
                            val msg =
                                "Error sending packet(${headers.fields},$id,$eventType,$createTimestamp,$lastTryTimestamp)"
                            Logger2.logError(this, msg, Exception(e), "SEND_PACKET")
                        }
                    }
                }
            }
            // The caller gets a reply whether or not the post succeeded and can tell which through
            // the wrapped Result.
            send(Response2(cachedResponse.payload, response), actor)
        }
    }

    private fun createClient(timeout: Duration) =
        HttpClientFactory.createClient {
            configureClient(timeout)
        }

    private fun HttpClientConfig<*>.configureClient(timeout: Duration) {
        install(Logging) {
            configureLogging()
        }
        install(HttpTimeout) {
            configureTimeout(timeout)
        }
    }

    private fun LoggingConfig.configureLogging() {
        level = LogLevel.HEADERS
        logger = HttpLogger()
    }

    private fun HttpTimeoutConfig.configureTimeout(timeout: Duration) {
        connectTimeoutMillis = timeout.inWholeMilliseconds
        socketTimeoutMillis = timeout.inWholeMilliseconds
    }

    private suspend fun post(
        url: String?,
        timeout: Duration,
        extraHeaders: Map<String, String>?,
        requestBody: ByteArray?
    ) =
        try {
            // use closes the client after this single request, so a new client is built and closed
            // for each post.
            createClient(timeout).use { client ->
                val response = client.post(Url(url ?: "")) {
                    headers {
                        appendHeaders(extraHeaders)
                    }
                    requestBody?.let {
                        setBody(requestBody)
                    }
                }
                when {
                    // Non-success statuses become a ServerErrorException holding the status code
                    // and response body instead of a success value.
                    response.status.isSuccess().not() ->
                        Result.failure(
                            ServerErrorException(
                                errorCode = response.status.value,
                                errorMessage = response.body(),
                            )
                        )

                    else -> Result.success(
                        HttpResponse2(
                            httpCode = response.status.value,
                            responseText = response.body(),
                            headerFields = mutableMapOf<String, List<String>>().also { headers ->
                                response.headers.forEach { name, value ->
                                    headers.addLowercaseHeader(name, value)
                                }
                            })
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while building, sending or reading is logged and returned as a
            // failure, so sendRequest receives a Result rather than an exception.
            Logger2.logError(this, "Network error", e)
            Result.failure(e)
        }

    private fun HeadersBuilder.appendHeaders(extraHeaders: Map<String, String>?) {
        // Server time is sent as whole elapsed seconds, so 90.7 s gives "90", and only while the
        // reader is running.
        if (serverTimeReader.isRunning) {
            append(
                "Request-Server-Timestamp",
                serverTimeReader.elapsed.inWholeSeconds.toString()
            )
        }
        append(
            "Request-Send-Timestamp",
            currentTime.now.inWholeSeconds.toString()
        )
        // A zero timing value counts as not recorded, so its header is left out.
        if (kfpMetrics.activateStartTime != 0L) {
            append("Activate-Start-Timestamp", kfpMetrics.activateStartTime.toString())
        }
        if (kfpMetrics.activateEndTime != 0L) {
            append("Activate-End-Timestamp", kfpMetrics.activateEndTime.toString())
        }
        if (kfpMetrics.analyzeCallTime != 0L) {
            append("Analyze-Call-Timestamp", kfpMetrics.analyzeCallTime.toString())
        }
        if (kfpMetrics.analyzeStartTime != 0L) {
            append("Analyze-Start-Timestamp", kfpMetrics.analyzeStartTime.toString())
        }

        // Extra headers are appended after the fixed ones, so a name that is already present gets
        // a second value rather than being replaced.
        extraHeaders?.forEach { (name, value) ->
            append(name, value)
        }
    }

    private fun MutableMap<String, List<String>>.addLowercaseHeader(
        name: String,
        values: List<String>
    ) {
        // Keys are lowercased so later lookups ignore case; names that differ only in case
        // overwrite each other, and the last one wins.
        val key = name.lowercase()
        put(key, values)
    }

    /**
     * Routes Ktor's header-level request logs to the debug logger.
     */
    private class HttpLogger : Logger {
        override fun log(message: String) {
            Logger2.logDebug(this, message)
        }
    }

    companion object
}
