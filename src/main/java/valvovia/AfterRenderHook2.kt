/*
 * Ktor client hook that runs a handler on each outgoing request right after the Render phase, so
 * the handler can replace the rendered body.
 */
package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.pipeline.PipelinePhase

object AfterRenderHook2 : ClientHook<suspend (HttpRequestBuilder, Any) -> Any?> {
    override fun install(client: HttpClient, handler: suspend (HttpRequestBuilder, Any) -> Any?) {
        val phase = PipelinePhase("AfterRender")
        // Because the new phase sits after Render, the handler receives the body as already
        // produced by the Render phase.
        client.requestPipeline.insertPhaseAfter(HttpRequestPipeline.Render, phase)
        client.requestPipeline.intercept(phase) {
            // A null handler result leaves the subject unchanged; any other value becomes the new
            // subject through proceedWith.
            val result = handler(context, subject) ?: return@intercept
            proceedWith(result)
        }
    }
}
