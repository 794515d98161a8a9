// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended call so that it can continue from where it stopped.
 */
class PlatformTextInputContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspended function that it is being resumed.
        this.flags = this.flags or Int.MIN_VALUE
        // Re-enters the same function with this continuation, which carries the stored result and
        // flags.
        return PlatformTextInputModifierNodeKt.a(null, null, null, this)
    }
}
