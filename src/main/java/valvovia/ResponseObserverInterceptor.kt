/*
 * Acts as an after-receive hook of a Ktor client plugin. For each response the filter accepts, the
 * body is split into two channels. One copy goes to a handler running in its own coroutine, and
 * the other goes on down the receive pipeline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.observer.AfterReceiveHook
import io.ktor.client.plugins.observer.getResponseObserverContext
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.statement.HttpResponse
import io.ktor.util.split
import kotlinx.coroutines.launch

/**
 * Splits the response body in two: [responseHandler] reads one copy in the client's scope
 * while the receive pipeline proceeds with the other.
 */
class ResponseObserverInterceptor(
    val filter: ((HttpClientCall) -> Boolean)?,
    val plugin: ClientPluginBuilder<*>,
    val responseHandler: suspend (HttpResponse) -> Unit,
) : suspend (AfterReceiveHook.Context, HttpResponse) -> Unit {
    override suspend fun invoke(context: AfterReceiveHook.Context, response: HttpResponse) {
        // A null filter accepts every response. A filter that returns false leaves the response as
        // it is for the rest of the pipeline.
        if (filter != null && !filter.invoke(response.call)) return
        // split gives two channels with the same bytes. Each channel is wrapped in its own call
        // copy, so the handler and the pipeline read their bodies separately.
        val (original, observed) = response.rawContent.split(response)
        val subject = response.call.wrapWithContent(observed).response
        val unprocessed = response.call.wrapWithContent(original).response
        val client = plugin.client

        // The handler is launched and not awaited, so proceedWith runs without waiting for it to
        // finish.
        client.launch(getResponseObserverContext()) {
            responseHandler(unprocessed)
        }
        context.proceedWith(subject)
    }
}
