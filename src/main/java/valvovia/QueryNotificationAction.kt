/*
 * Suspending action that passes a query and its argument list to onQuery on the database's d.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase

class QueryNotificationAction(
    private val database: QueryInterceptorDatabase,
    private val query: String,
    private val args: List<Any?>
) {

    suspend operator fun invoke() {
        database.d.onQuery(query, args)
    }
}
