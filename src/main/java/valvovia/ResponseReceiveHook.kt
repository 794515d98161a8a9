/*
 * A Ktor client hook that wraps its handler, which must be a three-argument function or the cast
 * throws, and registers it on the Receive phase of the response pipeline.
 */
package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpResponsePipeline

object ResponseReceiveHook : ClientHook<Any> {
    override fun install(client: HttpClient, handler: Any) {
        val interceptor = handler as Function3<*, *, *, *>

        val wrappedInterceptor = HttpPipelineLambda(interceptor, null, 2)

        client.responsePipeline.intercept(
            HttpResponsePipeline.Phases.Receive,
            wrappedInterceptor
        )
    }
}
