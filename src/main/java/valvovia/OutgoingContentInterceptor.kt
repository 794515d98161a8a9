package valvovia

import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext

public class OutgoingContentInterceptor(
    public val block: suspend (Any, Any?) -> Any?,
    public val arity: Int,
) {

    public suspend operator fun invoke(platform: PipelineContext<Any, Any>, obj: Any?) {
        when (arity) {
            // Non-OutgoingContent bodies pass through untouched; here block must return non-null
            // or the !! throws.
            0 -> {
                if (obj !is OutgoingContent) return
                block.invoke(platform.context, obj)!!.let { platform.proceedWith(it) }
            }

            1 -> {
                if (obj !is OutgoingContent) return
                // A null result leaves the body unchanged.
                val result = block.invoke(platform.context, obj) as OutgoingContent?
                if (result !is OutgoingContent) return
                platform.proceedWith(result)
            }

            else -> {
                // Any body reaches block, not only OutgoingContent; a null result skips
                // proceedWith.
                when (val result = block.invoke(platform.context, obj) as OutgoingContent?) {
                    is OutgoingContent -> {
                        platform.proceedWith(result)
                    }

                    else -> Unit
                }
            }
        }
    }
}
