/*
 * Carries the suspended state of PlatformSelectionBehaviorsImpl's classifyText. Its fields keep
 * the label, the text, a mutex and spilled values across suspension points. When resumed,
 * invokeSuspend records the result, flags the label and calls classifyText again through its
 * accessor with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class TextClassifyContinuation(
    @JvmField val behaviors: PlatformSelectionBehaviorsImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var label: Int = 0
    @JvmField var text: CharSequence? = null
    @JvmField var spilledObject: Any? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var spilledLong: Long = 0L
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the callee that this continuation is being resumed.
        label = label or Int.MIN_VALUE
        // Only behaviors and this continuation carry data; with the flagged label, the callee
        // restores its state from these fields.
        return PlatformSelectionBehaviorsImpl.`_access$classifyText_M8tDOmk`(behaviors, null, 0L, null, this)
    }
}
