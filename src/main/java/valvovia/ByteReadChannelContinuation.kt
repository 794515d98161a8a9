/*
 * Holds the suspended state of a readShort call on a ByteReadChannel. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and calls readShort again with itself and a null
 * channel.
 */
package valvovia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteReadChannelOperationsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteReadChannelContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ByteReadChannelOperationsKt.readShort(null, this)
    }
}
