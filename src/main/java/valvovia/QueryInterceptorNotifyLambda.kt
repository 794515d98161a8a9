/*
 * Hands statement.c and the captured queries to onQuery on statement.e.
 */
package valvovia

import androidx.room.support.QueryInterceptorStatement

class QueryInterceptorNotifyLambda(private val statement: QueryInterceptorStatement, private val queries: List<Any?>) {
  suspend operator fun invoke() {
    statement.e.onQuery(statement.c, queries)
  }
}
