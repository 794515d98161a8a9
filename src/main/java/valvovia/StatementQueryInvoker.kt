/*
 * Adapts the stored cursor mapper into a function that runs a query on a given Android statement
 * and returns its result.
 */
package valvovia

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidStatement

class StatementQueryInvoker(
    private val mapper: (SqlCursor) -> QueryResult<Any?>,
) : Function1<AndroidStatement, Any?> {
    override fun invoke(p1: AndroidStatement): Any? = p1.executeQuery(mapper)
}
