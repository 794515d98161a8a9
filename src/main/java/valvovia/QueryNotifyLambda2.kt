/*
 * Runs one query notification as a coroutine body: invoke builds a fresh instance with the same
 * database, sql and bindArgs and runs it at once, and invokeSuspend rethrows a failed resume
 * result before passing sql and bindArgs to onQuery on database.d.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class QueryNotifyLambda2(
    @JvmField val database: QueryInterceptorDatabase,
    @JvmField val sql: String,
    @JvmField val bindArgs: List<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The incoming value is ignored; the copy differs from this instance only in its
        // completion continuation.
        return QueryNotifyLambda2(database, sql, bindArgs, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as QueryNotifyLambda2)
                .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        database.d.onQuery(sql, bindArgs)
        return Unit
    }
}
