/*
 * Continuation state for a suspending FloatPairHolder.update call: when resumed it stores the
 * incoming value, marks the label, and re-enters update with itself as the continuation.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class ProgressContinuation(
    private val owner: FloatPairHolder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Must be assigned before it is read; together with progress it carries values across the
     * suspension.
     */
    lateinit var progressRef: Ref.FloatRef
    var progress: Float = 0f

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return FloatPairHolder.update(owner, 0f, this)
    }

}
