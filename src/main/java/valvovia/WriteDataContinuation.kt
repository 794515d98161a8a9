/*
 * Continuation object for a suspended FileWriteScope.writeData call. Its invokeSuspend saves the
 * outcome in result, sets the sign bit of labelBits and calls writeData again with null and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package valvovia

import androidx.datastore.core.FileWriteScope
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WriteDataContinuation(@JvmField val scope: FileWriteScope<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var tempStream: FileOutputStream? = null
    @JvmField var outputStream: FileOutputStream? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // Only the sign bit changes; the lower bits of labelBits are left as they were.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation so it resumes where it stopped
        return (scope::writeData as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
