/*
 * Holds resume state for the suspending InteractionElevation.snapToCurrentElevation. On resumption
 * it stores the delivered result, sets the label's sign bit and calls that method again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(
    val owner: InteractionElevation,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.snapToCurrentElevation(this)
    }
}
