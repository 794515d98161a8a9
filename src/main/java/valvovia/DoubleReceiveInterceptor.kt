/*
 * Response interceptor that, unless it is disabled or the call already carries attribute a,
 * replaces the response body with a replayable copy and passes the rewrapped call's response on
 * through the pipeline.
 */
package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.a
import io.ktor.client.plugins.b
import io.ktor.client.plugins.internal.ByteChannelReplay
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI

class DoubleReceiveInterceptor(
    @JvmField val skipDoubleReceive: Boolean
) : suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalAPI::class)
    override suspend fun invoke(pipelineContext: PipelineContext<HttpResponse, Unit>, httpResponse: HttpResponse) {
        // When skipDoubleReceive is set, the original response passes through unchanged.
        if (skipDoubleReceive) {
            return
        }
        if (httpResponse.call.attributes.contains(a)) {
            return
        }
        // The raw body is wrapped in a replay so the content can be read again.
        val replay = ByteChannelReplay(httpResponse.rawContent)
        val call: HttpClientCall = httpResponse.call.wrapWithContent(DispatchFunction02(replay, 13) as () -> ByteReadChannel)
        call.attributes.put(b, Unit)
        // proceedWith makes later interceptors see the wrapped response instead of the original
        // one.
        pipelineContext.proceedWith(call.response)
    }
}
