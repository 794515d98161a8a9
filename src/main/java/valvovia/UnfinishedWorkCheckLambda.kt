/*
 * Logs the failed check, waits attempt times 30 seconds (capped at the imported b), and then
 * returns true.
 */
package valvovia

import androidx.work.Logger
import androidx.work.impl.a
import androidx.work.impl.b
import kotlin.math.min

class UnfinishedWorkCheckLambda {
    suspend operator fun invoke(failure: Throwable, attempt: Long): Boolean {
        Logger.get().error(a, "Cannot check for unfinished work", failure)
        val delay = min(a = attempt * 30_000L, b = b)
        kotlinx.coroutines.delay(delay)
        return true
    }

}
