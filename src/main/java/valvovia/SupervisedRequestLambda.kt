/*
 * Ktor client plugin hook that runs each request's block under a fresh SupervisorJob. That job is
 * parented to the request's execution context and attached to the client engine's job. A throwing
 * block completes the job exceptionally and rethrows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.attachToClientEngineJob
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class SupervisedRequestLambda(
    private val pluginBuilder: ClientPluginBuilder<*>
) : suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit {
    override suspend fun invoke(request: HttpRequestBuilder, block: suspend () -> Unit) {
        val executionJob = SupervisorJob(request.executionContext)
        // The !! throws if the client's coroutine context has no Job.
        val clientEngineJob = pluginBuilder.client.coroutineContext[Job]!!
        attachToClientEngineJob(executionJob, clientEngineJob)
        try {
            request.executionContext = executionJob
            block()
        } catch (e: Throwable) {
            executionJob.completeExceptionally(e)
            throw e
        } finally {
            // If completeExceptionally already ran, complete() has no effect.
            executionJob.complete()
        }
    }
}
