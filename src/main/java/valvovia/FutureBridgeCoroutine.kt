/*
 * Bridges a suspending block to a callback-based future. The block's result completes the future,
 * a cancellation cancels it, and any other throwable fails it.
 */
package valvovia

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [this_asAdapterFuture] and hands its result, cancellation or failure to [completer].
 */
public class FutureBridgeCoroutine(
    val this_asAdapterFuture: suspend (CoroutineScope) -> Any?,
    val completer: CallbackToFutureAdapter.Completer<Any?>
) {
    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            completer.set(
                this_asAdapterFuture.invoke(coroutineScope)
            )
        } catch (e: CancellationException) {
            // This catch comes first because CancellationException is also a Throwable and would
            // otherwise be reported as a failure.
            completer.setCancelled()
        } catch (e2: Throwable) {
            completer.setException(e2)
        }
    }
}
