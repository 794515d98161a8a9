/*
 * Keeps the suspended state of a copy from a ByteReadChannel into an OutputStream; invokeSuspend
 * stores the resume value and calls copyTo again with this continuation, returning whatever that
 * call returns.
 */
package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelCopyContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(
        completion,
    ) {
    var channel: ByteReadChannel? = null
    var output: OutputStream? = null
    var limit = 0L
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit tells the suspended call that it is being resumed
        label = label or Int.MIN_VALUE
        return copyTo(null, null, 0L, this as Continuation<Long>)
    }
}
