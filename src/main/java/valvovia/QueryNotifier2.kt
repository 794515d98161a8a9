/*
 * Passes the stored query and an empty argument list to onQuery on the database's d.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase

class QueryNotifier2(
    private val database: QueryInterceptorDatabase,
    private val query: String,
) {
    suspend fun notifyQuery() {
        database.d.onQuery(query, emptyList())
    }
}
