@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.gestures.awaitPrimaryFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of awaitPrimaryFirstDown; holds its saved state between suspensions. */
class PrimaryFirstDownContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * These fields keep the call's arguments across suspension.
     */
    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var pass: PointerEventPass? = null
    @JvmField var requireUnconsumed: Boolean = false
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this as a resumption, so the re-entered function continues this state
        // instead of starting a new call. Null and false are passed because the resumed call
        // relies on the saved fields.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved state
        val resume = AwaitPointerEventScope::awaitPrimaryFirstDown as (AwaitPointerEventScope?, Boolean, PointerEventPass?, Continuation<Any?>) -> Any?
        return resume(null, false, null, this)
    }
}
