/*
 * Fetches a configuration string over HTTP by turning an actor request and response into one
 * suspending call. fetchAsync builds a JSON model from environment data and the hashed device id,
 * sends it with headers to httpRequester, and waits on a CompletableDeferred carried inside the
 * request. When the matching Response2 arrives, handle completes that deferred with the result,
 * which resumes the waiting caller.
 */
package com.misavel.prevention

import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import kotlin.time.Duration

internal class HttpDeltaConfigProvider(
    private val requestTimeout: Duration,
    private val environmentData: EnvironmentData,
    private val deviceTag: String,
    private val secureDeviceTagProvider: SecureDeviceTagProvider,
    private val httpRequester: DispatchedBaseScope
) : ActorBase(), AsyncStringProvider {

    /**
     * Travels through the requester and back, so the response reaches the caller that is waiting
     * on it.
     */
    private data class RequestPayload(val ack: CompletableDeferred<Result<String>>)

    override suspend fun handle(v: Event, sender: ActorBase) {
        when (v) {
            is Response2 -> completeRequest(v.result, v.payload as RequestPayload)
            else -> super.handle(v, sender)
        }
    }

    private fun completeRequest(result: Result<String>, request: RequestPayload) {
        request.ack.complete(result)
    }

    override suspend fun fetchAsync(key: String, clientId: String): Result<String> {
        val model = HttpConfigModel(
            appId = environmentData.appId,
            appVersion = environmentData.appVersion,
            clientId = clientId,
            deviceTag = deviceTag,
            os = environmentData.os,
            osVersion = environmentData.osVersion,
            version = environmentData.version,
            gsfid = environmentData.deviceId.sha256Hex(),
        )
        val ack = CompletableDeferred<Result<String>>()
        val request = RequestPayload(ack)
        val headers = buildHeaders()
        val payload = Json.encodeToString(HttpConfigModel.serializer(), model).toByteArray()
        httpRequester send CachedResponse(request, key, requestTimeout, headers, payload)
        // Suspends until handle completes the deferred; no timeout is applied here beyond
        // requestTimeout given to the requester.
        return ack.await()
    }

    /**
     * Built on each call, so Mobile-UUID is read fresh from the provider every time.
     */
    private fun buildHeaders() = mapOf(
        "Content-Type" to "application/json",
        "Accept-Encoding" to "deflate, gzip",
        "Accept" to "application/jose+json",
        "Cache-control" to "must-revalidate",
        "Mobile-UUID" to secureDeviceTagProvider.mobileUuid,
    )
}
