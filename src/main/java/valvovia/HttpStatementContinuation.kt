/*
 * Holds the suspended state of HttpStatement.execute in two untyped slots plus result and label.
 * On resume, invokeSuspend saves the result, sets the sign bit of label and calls execute again
 * with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.statement.HttpStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpStatementContinuation(val statement: HttpStatement, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return statement.execute(null, this)
    }
}
