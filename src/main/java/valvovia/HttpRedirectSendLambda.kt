/*
 * Sends the request once, then either returns that call directly or hands it to
 * HttpRedirectKt.handleCall with the sender, the builder, the downgrade flag and the client.
 */
package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder

public suspend fun HttpRedirectSendLambda(
    sender: Send.Sender,
    requestBuilder: HttpRequestBuilder,
    followRedirects: Boolean,
    allowHttpsDowngrade: Boolean,
    clientPluginBuilder: ClientPluginBuilder
): HttpClientCall {
    var clientCall = sender.proceed(requestBuilder)
    if (followRedirects) {
        val method = clientCall.request.method
        // The first response is returned as is only when followRedirects is set and the method is
        // not in HttpRedirectKt.a.
        if (!HttpRedirectKt.a.contains(method)) {
            return clientCall
        }
    }
    return HttpRedirectKt.handleCall(sender, requestBuilder, clientCall, allowHttpsDowngrade, clientPluginBuilder.client)
}
