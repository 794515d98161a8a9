/*
 * Transforms outgoing request content for server-sent events. Requests without the SSE attribute
 * pass through untouched. Marked requests gain the SSE capability, an SSE response adapter and a
 * wrapped body. Per-request attributes for reconnection time, comment events and retry events
 * override the defaults given at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.sse.LOGGER
import io.ktor.client.plugins.sse.SSECapability
import io.ktor.client.plugins.sse.SSEClientContent
import io.ktor.client.plugins.sse.getAttributeValue
import io.ktor.client.plugins.sse.reconnectionTimeAttr
import io.ktor.client.plugins.sse.showCommentEventsAttr
import io.ktor.client.plugins.sse.showRetryEventsAttr
import io.ktor.client.plugins.sse.sseRequestAttr
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.client.request.SSEClientResponseAdapter
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import kotlin.time.Duration

class SseRequestInterceptor(
    private val defaultReconnectionTime: Duration,
    private val showCommentEvents: Boolean,
    private val showRetryEvents: Boolean,
) : suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent {

    override suspend fun invoke(
        requestBuilder: HttpRequestBuilder,
        content: OutgoingContent,
    ): OutgoingContent {
        // Comparing against true treats both an absent attribute and false as an ordinary request.
        if (requestBuilder.getAttributeValue(sseRequestAttr) != true) {
            return content
        }
        LOGGER.trace("Sending SSE request " + requestBuilder.url)
        requestBuilder.setCapability(SSECapability, Unit)
        val duration = requestBuilder.getAttributeValue(reconnectionTimeAttr)
        val boolean = requestBuilder.getAttributeValue(showCommentEventsAttr)
        val boolean2 = requestBuilder.getAttributeValue(showRetryEventsAttr)
        requestBuilder.attributes.put(ResponseAdapterAttributeKey, SSEClientResponseAdapter())
        val contentType = content.contentType
        // The content type is copied onto the builder before the body is replaced by the wrapper,
        // so the request keeps its original type.
        if (contentType != null) {
            requestBuilder.contentType(contentType)
        }
        // Each unset attribute falls back to its constructor default; for example, a request
        // without reconnectionTimeAttr gets defaultReconnectionTime.
        return SSEClientContent(
            duration ?: defaultReconnectionTime,
            boolean ?: showCommentEvents,
            boolean2 ?: showRetryEvents,
            content,
        )
    }
}
