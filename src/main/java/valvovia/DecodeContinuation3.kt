/*
 * Continuation object for the decoder's suspending wrapDrawable. Three argument slots, a drawable
 * slot and stateBits hold its progress, and invokeSuspend stores the resumed value in arg2 and
 * calls wrapDrawable again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import android.graphics.drawable.AnimatedImageDrawable
import coil3.gif.AnimatedImageDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DecodeContinuation3(
    @JvmField val decoder: AnimatedImageDecoder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var arg0: Any? = null
    @JvmField var arg1: Any? = null
    @JvmField var arg2: Any? = null
    @JvmField var stateBits: Int = 0
    @JvmField var drawable: AnimatedImageDrawable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.arg2 = result.value
        // sign bit marks a resumed call
        stateBits = stateBits or Int.MIN_VALUE
        // The cast lets the call pass this continuation explicitly as the trailing parameter.
        return (decoder::wrapDrawable as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
