/*
 * Holds the suspended state of FlowUtils.emitAndAbort. Each resume stores the outcome, marks the
 * label, and re-enters emitAndAbort with null arguments and this frame as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField var _value: Any? = null
    @JvmField var _outcome: Any? = null
    @JvmField var _label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        _outcome = outcome.value
        val label = _label
        // The sign bit tells emitAndAbort() that it is being resumed.
        _label = label or Int.MIN_VALUE
        return FlowUtils.emitAndAbort(null, null, null, this)
    }
}
