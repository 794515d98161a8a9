// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.catalog.businesslayer.RemoteFilterSource

/**
 * Holds the state that getCategoryFiltersForMainResult needs when it resumes on a
 * RemoteFilterSource: the two saved ids, the resume label and the last result.
 */
class FilterSourceContinuation(
    val source: RemoteFilterSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var categoryId: Any? = null
    var filterGroupId: Any? = null
    var label = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this continuation as one being resumed, so the called
        // function can tell it apart from a fresh caller continuation.
        this.label = label or Int.MIN_VALUE
        val outcome = source.getCategoryFiltersForMainResult(
            null,
            null,
            this
        )
        // If the call suspends again, the marker is passed up so the resume machinery waits for
        // the next resumption.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
