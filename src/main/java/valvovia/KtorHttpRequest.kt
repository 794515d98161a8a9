/*
 * Wraps already built HttpRequestData as a Ktor HttpRequest, so code that expects an HttpRequest
 * can read the method, URL, headers, attributes and body where no HttpClientCall exists.
 */
package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

/**
 * Request view of [HttpRequestData] that is not bound to any call; accessing [call] throws.
 */
class KtorHttpRequest(data: HttpRequestData) : HttpRequest {
    override val method: HttpMethod = data.method
    override val url: Url = data.url
    override val attributes: Attributes = data.attributes
    /**
     * The body is kept private and exposed only through content, which hands back this same
     * OutgoingContent instance on every read.
     */
    private val body = data.body
    override val headers: Headers = data.headers

    /**
     * error() throws IllegalStateException, so every read of call fails.
     */
    override val call: HttpClientCall
        get() = error("This request has no call")

    override val content: OutgoingContent
        get() = body
}
