/*
 * A response pipeline step that hands a raw ByteReadChannel body back as a blocking InputStream
 * when the caller asked for InputStream.
 */
package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.`DefaultTransformersJvmKt$platformResponseDefaultTransformers$1$response$1`
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.Job

/**
 * An [HttpClientCall] pipeline interceptor that transform a response type from ByteReadChannel to InputStream.
 */
object InputStreamResponseTransformer {
    suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.transform(
        responseContainer: HttpResponseContainer
    ) {
        val (info, body) = responseContainer

        // Other body types are left as they are; returning without proceedWith lets the pipeline
        // go on with the unchanged container.
        if (body !is ByteReadChannel) return

        if (info.type == InputStream::class) {
            // The pipeline's Job, if there is one, is passed as the stream's parent job.
            val value = body.toInputStream(context.coroutineContext[Job])
            proceedWith(HttpResponseContainer(info, `DefaultTransformersJvmKt$platformResponseDefaultTransformers$1$response$1`(value)))
        }
    }
}
