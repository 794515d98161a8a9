// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.core.BaseEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State holder for a suspended applyBaseEventData call on event; each resume re-enters that call
 * with this same object.
 */
class ApplyEventDataContinuation(
    val event: BaseEvent,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var tempEvent: BaseEvent? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while the low bits keep the stored state number, marking the re-entry
        // as a resume.
        this.label = label or Integer.MIN_VALUE
        return event.applyBaseEventData(null, this)
    }
}
