@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.util.DeflaterKt
import io.ktor.utils.io.ByteWriteChannel
import java.util.zip.Deflater
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of the deflating routine in [DeflaterKt]. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class DeflateContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These fields keep the routine's state across suspension points, and label records where it
     * resumes.
     */
    @JvmField
    var channel: ByteWriteChannel? = null

    @JvmField
    var deflater: Deflater? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Keeps the resumed result, then re-enters the routine with this same state object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call below as a resumption rather than a fresh start
        label = label or Int.MIN_VALUE
        return DeflaterKt.c(null, null, null, this)
    }
}
