/*
 * Reports a query and its argument list to a callback held by a QueryInterceptorStatement, inside
 * a coroutine scope. invoke builds a fresh instance with the same query and arguments via create
 * and runs it immediately; the body never suspends, so it returns Unit in one step.
 */
package valvovia

import androidx.room.support.QueryInterceptorStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class QueryNotifyLambda3(
    private val query: QueryInterceptorStatement,
    private val arg : List<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Any?): Any {
        result.throwOnFailure()
        this.query.e.onQuery(this.query.c, this.arg)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QueryNotifyLambda3(
            query,
            arg,
            completion as Continuation<Any?>?
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as QueryNotifyLambda3).invokeSuspend(Unit)
    }
}
