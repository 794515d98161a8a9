// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.player.middlewares.delegates.feature.ResumePointMiddleware

/**
 * Holds the state used when resolveResumePoint resumes on a ResumePointMiddleware: a saved video
 * id, a saved state value, the last result and the resume label.
 */
class ResumePointContinuation3(
    val middleware: ResumePointMiddleware,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var videoId: Any? = null
    var state: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this as a resumed continuation, not a new caller.
        this.label = label or Int.MIN_VALUE
        // The first argument is null, and the function's outcome, including a suspension marker,
        // is returned unchanged.
        return middleware.resolveResumePoint(null, this)
    }
}
