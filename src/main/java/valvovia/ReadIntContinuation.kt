@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readInt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [readInt]; the sign bit of [label] marks a resumed call.
 */
class ReadIntContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var channel: ByteReadChannel? = null

    @JvmField
    public var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting only the sign bit marks the call as resumed and leaves the rest of the label
        // intact.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation, as its state lives here.
        @Suppress("UNCHECKED_CAST")
        val readIntFunction = (ByteReadChannel::readInt) as (ByteReadChannel?, Continuation<Any?>) -> Any?
        return readIntFunction(null, this)
    }
}
