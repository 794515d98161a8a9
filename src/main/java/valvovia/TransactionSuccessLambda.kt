/*
 * Passes the fixed text "TRANSACTION SUCCESSFUL" with no bind arguments to onQuery of the
 * database's d.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase

class TransactionSuccessLambda(val database: QueryInterceptorDatabase) {
    suspend operator fun invoke() {
        database.d.onQuery("TRANSACTION SUCCESSFUL", emptyList())
    }
}
