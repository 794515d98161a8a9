/*
 * Adds a fixed User-Agent header to each outgoing Ktor request, after logging the request URL at
 * trace level.
 */
package valvovia

import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

internal class UserAgentInterceptor(
    private val userAgent: String
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) {
        UserAgentKt.a.trace("Adding User-Agent header: agent for ${request.url}")
        // header appends rather than replaces, so any User-Agent value already present stays
        // alongside this one.
        request.header(HttpHeaders.UserAgent, userAgent)
    }
}
