/*
 * Holds the suspended state of compat's boundsUpdatesEventLoop between resumptions. stateBits, the
 * id set and the channel iterator are kept as fields across suspension, and each resume records
 * the delivered value and re-enters the loop with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.MutableIntSet
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator

class BoundsUpdatesContinuation2(
    @JvmField val compat: AndroidComposeViewAccessibilityDelegateCompat,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var stateBits: Int = 0
    @JvmField
    var idSet: MutableIntSet? = null
    @JvmField
    var iterator: ChannelIterator<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw boxed value, so a failure is stored as its Result.Failure
        // wrapper and is not thrown here.
        this.result = result.value
        // sign bit marks a resumed call
        stateBits = stateBits or Int.MIN_VALUE
        return compat.boundsUpdatesEventLoop(this)
    }
}
