/*
 * Installs a handler on an HttpClient so that it runs at the State phase of the client's receive
 * pipeline.
 */
package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline

object ReceivePipelineHook : ClientHook<Function3<Any?, Any?, Any?, Any?>> {
    public override fun install(client: HttpClient, handler: Function3<Any?, Any?, Any?, Any?>) {
        // The handler is wrapped in an HttpPipelineLambda, which is what the pipeline intercept
        // call takes.
        client.receivePipeline.intercept(HttpReceivePipeline.State, HttpPipelineLambda(handler, null, 4));
    }
}
