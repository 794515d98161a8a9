// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import coil3.intercept.Interceptor
import coil3.intercept.RealInterceptorChain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state needed to resume RealInterceptorChain.proceed: the current interceptor, a saved
 * state value, the resume label and the last result.
 */
class InterceptorContinuation(
    val chain: RealInterceptorChain,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var interceptor: Interceptor? = null
    var state: Any? = null
    var label = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this as a resumed continuation rather than a new caller.
        this.label = label or Int.MIN_VALUE
        // The cast lets proceed be invoked with this continuation as its only argument, and its
        // outcome, including a suspension marker, is returned as is.
        return (chain::proceed as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
