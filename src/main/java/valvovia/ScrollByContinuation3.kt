/*
 * Holds the suspended state of a semantics scroll-by call as a coroutine continuation, so resuming
 * re-enters that call with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScrollByContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var scrollingLogic: ScrollingLogic? = null
    var offsetRef: Ref.FloatRef? = null
    var result: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        // The sign bit of labelBits is set on every resume, before re-entering the scroll function
        // with this continuation.
        labelBits = labelBits or Integer.MIN_VALUE
        return ScrollableKt.`_access$semanticsScrollBy_d_4ec7I`(null, 0L, this)
    }
}
