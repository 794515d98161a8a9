/*
 * Lets EmittingCollector.emit pause and pick up again: the object keeps the collector, a label and
 * two spare slots, and each resumption stores the incoming result, flags the label and calls emit
 * again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// State holder of EmittingCollector.emit; resuming re-enters that function
class EmitContinuation(
    @JvmField val collector: EmittingCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField var spilledCollector: EmittingCollector? = null
    @JvmField var spilledRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes and the low bits stay, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        val emit = EmittingCollector::emit
            as (EmittingCollector, Any?, Continuation<Any?>) -> Any?
        return emit(collector, null, this)
    }
}
