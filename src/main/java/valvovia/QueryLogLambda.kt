/*
 * When invoked in a coroutine, reports the query's SQL text and the bind arguments cached in the
 * program to the database's query callback; the scope argument is not used.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.CoroutineScope

public class QueryLogLambda public constructor(
    public val database: QueryInterceptorDatabase,
    public val query: SupportSQLiteQuery,
    public val queryWithBindArgs: QueryInterceptorProgram
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        this.database.queryCallback.onQuery(query.sql, queryWithBindArgs.bindArgsCache)
    }
}
