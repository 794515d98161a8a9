/*
 * Completion handler that passes a Deferred's outcome to a CallbackToFutureAdapter completer.
 */
package valvovia

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class DeferredCompletionCallback<T>(
    val completer: CallbackToFutureAdapter.Completer<T>,
    val deferred: Deferred<T>
) : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        if (th != null) {
            // Cancellation is checked first so that a cancelled Deferred cancels the future rather
            // than failing it.
            if (th is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(th)
            }
        } else {
            // A null cause means normal completion, so getCompleted returns the value here without
            // throwing.
            completer.set(deferred.getCompleted())
        }
    }
}
