package valvovia

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * Maps a result of at most one row; yields null when there is no row.
 */
class SingleRowMapper<T : Any>(private val query: ExecutableQuery<T>) : (SqlCursor) -> QueryResult<T?> {
    override fun invoke(cursor: SqlCursor): QueryResult<T?> {
        // An empty cursor yields null without calling the mapper.
        if (!cursor.next().value) return QueryResult.Value(null)
        val value = query.mapper(cursor)
        // A second row breaks the single-row rule and throws instead of being dropped.
        check(!cursor.next().value) { "ResultSet returned more than 1 row for $query" }
        return QueryResult.Value(value)
    }
}
