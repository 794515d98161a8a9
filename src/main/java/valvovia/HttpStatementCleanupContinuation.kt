/*
 * Keeps the suspended state of an HttpStatement cleanup. On resume it saves the result, sets the
 * sign bit of label without touching the lower bits, and calls cleanup again with this object. The
 * job field is never written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.statement.HttpStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableJob

class HttpStatementCleanupContinuation(@JvmField val statement: HttpStatement, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var job: CompletableJob? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return statement.cleanup(null, this)
    }
}
