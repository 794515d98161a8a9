/*
 * Bridges a coroutine to a CompletableFuture: a normal result completes the future with that
 * value, and cancellation or failure completes it exceptionally with the cause.
 */
package valvovia

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

class FutureBridgeCoroutine2(
    context: CoroutineContext,
    private val future: CompletableFuture<Any?>
) : AbstractCoroutine<Any?>(context, true, true), BiFunction<Any?, Throwable?, Unit> {
    /**
     * Both arguments are ignored, so every call cancels the coroutine; a coroutine that has
     * already finished is unaffected.
     */
    override fun apply(t: Any?, u: Throwable?) {
        cancel()
    }

    override fun onCompleted(value: Any?) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }
}
