/*
 * Reads every remaining row of a SqlCursor through the query's mapper into a new ArrayList and
 * wraps it in QueryResult.Value; an empty cursor gives an empty list.
 */
package valvovia

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CursorMapLambda(
    val query: ExecutableQuery<Any>
) : Lambda<QueryResult<ArrayList<Any>>>(1), Function1<SqlCursor, QueryResult<ArrayList<Any>>> {
    override operator fun invoke(cursor: SqlCursor): QueryResult<ArrayList<Any>> {
        val result = ArrayList<Any>()
        while (cursor.next().value) {
            result.add(query.mapper(cursor))
        }
        return QueryResult.Value(result)
    }
}
