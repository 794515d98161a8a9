/*
 * Sets a request's method and a ws-scheme URL built from the stored host, port and path, then runs
 * the caller's block on the same builder.
 */
package valvovia

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class WebSocketRequestConfigurer(
    private val method: HttpMethod,
    private val host: String,
    private val port: Int?,
    private val path: String,
    private val block: Function1<HttpRequestBuilder, Unit>
) : Function1<HttpRequestBuilder, Unit> {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = method
        builder.url("ws", this.host, this.port, this.path)
        // Runs last, so the block can override the method or URL set above.
        block.invoke(builder)
    }
}
