/*
 * Ktor client hook that installs the supplied handler as an interceptor in the Monitoring phase of
 * the client's send pipeline.
 */
package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpSendPipeline

object MonitoringHook : ClientHook<Any> {

    override fun install(client: HttpClient, handler: Any) {
        // The handler must be a three-argument function, or this cast throws ClassCastException at
        // install time.
        @Suppress("UNCHECKED_CAST")
        val pipelineHandler = handler as Function3<Any?, Any?, Any?, Any?>
        client.sendPipeline.intercept(HttpSendPipeline.Phases.Monitoring, HttpPipelineLambda(pipelineHandler, null, 6))
    }
}
