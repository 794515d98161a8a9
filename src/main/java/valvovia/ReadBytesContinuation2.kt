// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.statement.ReadersKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of readBytes; resuming re-enters that function.
class ReadBytesContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result.value
      // The sign bit marks a resume for the re-entered function.
      label = label or Int.MIN_VALUE
      // The null receiver is not read on resume; state comes from this object.
      return ReadersKt.readBytes(null, this)
    }
}
