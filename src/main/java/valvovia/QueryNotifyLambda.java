/*
 * Coroutine body that passes one SQL string to the intercepted database's query callback with an
 * empty bind argument list. It never suspends, so a single invokeSuspend run finishes it; invoke
 * creates a fresh copy with the same database and SQL for each call.
 */
package valvovia;

import androidx.room.support.QueryInterceptorDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Reports a query without bind arguments to the database's query callback. */
public final class QueryNotifyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QueryInterceptorDatabase database;
    public final String sql;

    public QueryNotifyLambda(QueryInterceptorDatabase database, String sql, Continuation continuation) {
        super(2, continuation);
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the database and SQL; the scope argument is not kept.
        return new QueryNotifyLambda(database, sql, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QueryNotifyLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if started with a failed result, so the callback then never sees the query.
        ResultKt.throwOnFailure(obj);
        database.queryCallback.onQuery(sql, CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
