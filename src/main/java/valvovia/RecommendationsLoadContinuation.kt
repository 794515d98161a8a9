/*
 * Holds the paused state of a RecommendationsDataSource.load call: two spilled values, the latest
 * result and a label. On resume it records the result, marks the label and calls load again with
 * null and itself, returning whatever load returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.search.common.presentationlayer.store.RecommendationsDataSource

// Resumes RecommendationsDataSource.load with this continuation as its frame
class RecommendationsLoadContinuation(
    @JvmField val source: RecommendationsDataSource,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var spilledFirst: Any? = null
    @JvmField var spilledSecond: Any? = null
    @JvmField var input: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        this.input = input.value
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return (source::load as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
