/*
 * A client hook that hands each received response to handler, together with its call and the
 * originating request.
 */
package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse

object ReceiveHandlerHook: ClientHook<Function3<HttpClientCall, HttpRequest, HttpResponse, Unit>> {

    override fun install(
            client: HttpClient,
            handler: Function3<HttpClientCall, HttpRequest, HttpResponse, Unit>
    ) {
        // The interceptor neither replaces the response subject nor calls proceedWith, so later
        // phases get the same response.
        client.receivePipeline.intercept(HttpReceivePipeline.After) {
            handler(it.call, it.call.request, it)
        }
    }


}
