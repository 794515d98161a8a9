/*
 * Sends the statement BEGIN IMMEDIATE TRANSACTION, with an empty argument list, to onQuery on the
 * database's d field.
 */
package valvovia

import androidx.room.support.QueryInterceptorDatabase

class BeginTransactionAction(
    val database: QueryInterceptorDatabase
) {

    suspend operator fun invoke() {
        val sql = "BEGIN IMMEDIATE TRANSACTION"
        val bindArgs: List<Any?> = emptyList()
        database.d.onQuery(sql, bindArgs)
    }
}
