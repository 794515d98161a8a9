/*
 * Forwards an intercepted query's SQL and the program's cached bind arguments to the database's
 * query callback.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

internal suspend fun interceptedQueryLogger(database: QueryInterceptorDatabase, query: SupportSQLiteQuery, program: QueryInterceptorProgram) {
    database.queryCallback.onQuery(query.sql, program.bindArgsCache)
}
