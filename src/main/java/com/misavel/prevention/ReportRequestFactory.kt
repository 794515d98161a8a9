/*
 * Builds the cached request that asks the server for a secure device tag. The body is a JSON
 * DeviceTagModel holding the unsecure tag, session, client and SDK version, and the headers add
 * the value from secureDeviceTagProvider. buildRequest only assembles the request and sends
 * nothing.
 */
package com.misavel.prevention

import io.ktor.utils.io.core.toByteArray
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.time.Duration

internal class ReportRequestFactory(
    private val timeout: Duration,
    private val currentTime: Clock,
    private val unsecureDeviceTag: String,
    private val secureDeviceTagProvider: SecureDeviceTagProvider,
    private val environmentData: EnvironmentData
) {
    internal fun buildRequest(
        secureDeviceTagUrl: String,
        clientId: String,
        sessionId: String
    ): CachedResponse {
        val deviceTagModel = DeviceTagModel(
            EnvironmentDataModel(
                deviceTag = unsecureDeviceTag,
                sessionId = sessionId,
                clientId = clientId,
                sdkVersion = environmentData.sdkVersion(),
            )
        )
        // Stamped with the clock reading in whole milliseconds at build time. The provider is
        // asked again on every call, so each request carries its current value.
        return CachedResponse(
            currentTime.now().inWholeMilliseconds,
            secureDeviceTagUrl,
            timeout,
            mapOf(
                "Content-Type" to "application/json",
                "Accept-Encoding" to "deflate, gzip",
                "Accept" to "application/jose+json",
                "Cache-control" to "must-revalidate",
                "Mobile-UUID" to secureDeviceTagProvider.get()
            ),
            Json.encodeToString(deviceTagModel).toByteArray()
        )
    }
}
