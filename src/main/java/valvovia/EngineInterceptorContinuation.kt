@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import coil3.ComponentRegistry
import coil3.EventListener
import coil3.fetch.Fetcher
import coil3.intercept.EngineInterceptor
import coil3.request.ImageRequest
import coil3.request.Options

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of interceptor.fetch across suspension so the call can resume where it stopped.
 */
class EngineInterceptorContinuation(
    private val interceptor: EngineInterceptor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var componentRegistry: ComponentRegistry? = null
    var options: Options? = null
    var eventListener: EventListener? = null
    var input: Any? = null
    var fetcher: Fetcher? = null
    var data: Any? = null
    var request: ImageRequest? = null
    var result: Any? = null
    /**
     * Holds the resume point. Its top bit is set on each resume.
     */
    var labelBits: Int = 0
    var index: Int = 0

    // Keeps the raw result and flags the resume before re-entering the suspend function.
    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0.value
        this.labelBits = this.labelBits or Integer.MIN_VALUE
        // Nulls are passed because on resume the arguments are taken back from this continuation's
        // fields.
        return (interceptor::fetch as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, null, this)
    }
}
