@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Passes END TRANSACTION with an empty argument list to onQuery of queryCallback.
 */
class EndTransactionCoroutine(private val database: QueryInterceptorDatabase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.queryCallback.onQuery("END TRANSACTION", emptyList())
    }
}
