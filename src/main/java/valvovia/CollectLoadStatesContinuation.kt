/*
 * Keeps the state of a suspended load-states collection: the current states, two saved values and
 * the action to run. Resuming stores the result, flags the label and re-enters UtilsKt.collect
 * with this object so the collection continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.CombinedLoadStates
import gpm.premier.component.presentationlayer.misc.UtilsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of the load states collection; resuming re-enters the collector.
class CollectLoadStatesContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var label: Int = 0

    @JvmField
    var loadStates: CombinedLoadStates? = null

    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var action: Function1<*, *>? = null

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // With the sign bit set, the collector sees a resuming continuation and reads its saved
        // fields rather than its null arguments.
        label = label or Int.MIN_VALUE
        return UtilsKt.collect(null, null, null, null, this)
    }
}
