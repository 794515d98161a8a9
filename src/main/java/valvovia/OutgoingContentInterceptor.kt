/*
 * Calls block with the pipeline context and body, and forwards a resulting OutgoingContent with
 * proceedWith; arity sets which inputs and results are accepted.
 */
package valvovia

import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext

public class OutgoingContentInterceptor(
    public val block: suspend (Any, Any?) -> Any?,
    public val arity: Int,
) {

    public suspend operator fun invoke(pipeline: PipelineContext<Any, Any>, body: Any?) {
        when (arity) {
            0 -> {
                // Arities 0 and 1 skip bodies that are not OutgoingContent without calling block.
                if (body !is OutgoingContent) return
                // A null result here throws NullPointerException instead of being skipped.
                block.invoke(pipeline.context, body)!!.let { pipeline.proceedWith(it) }
            }

            1 -> {
                if (body !is OutgoingContent) return
                val result = block.invoke(pipeline.context, body) as OutgoingContent?
                if (result !is OutgoingContent) return
                pipeline.proceedWith(result)
            }

            else -> {
                // block runs for any body here; a null result is skipped, but a non-null result of
                // another type fails the cast.
                when (val result = block.invoke(pipeline.context, body) as OutgoingContent?) {
                    is OutgoingContent -> {
                        pipeline.proceedWith(result)
                    }

                    else -> Unit
                }
            }
        }
    }
}
