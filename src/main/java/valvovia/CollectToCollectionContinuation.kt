/*
 * Resumes a suspended Flow.toCollection call. Each resumption stores the incoming result and flags
 * the label. It then calls toCollection again with this object as the continuation, so the
 * destination and step index kept in the fields carry across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toCollection

// Holds the suspended state of Flow.toCollection between resumptions
internal class CollectToCollectionContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var destination: Collection<*>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step number in the
        // lower bits. For example, label 1 becomes -2147483647.
        this.label = this.label.or(Integer.MIN_VALUE)
        // Re-enters toCollection with this continuation so it resumes from the stored label
        val toCollection: suspend Flow<Any?>.(MutableCollection<Any?>) -> MutableCollection<Any?> =
            Flow<Any?>::toCollection
        @Suppress("UNCHECKED_CAST")
        return (toCollection as (Flow<Any?>?, MutableCollection<Any?>?, Continuation<Any?>) -> Any?)(
            null,
            null,
            this
        )
    }
}
