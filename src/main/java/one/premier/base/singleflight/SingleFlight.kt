package one.premier.base.singleflight

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import valvovia.RecursionGuardElement
import valvovia.RecursionGuardKey

class SingleFlight<T> {
    private val inFlight = ConcurrentHashMap<Any, CompletableDeferred<T>>()

    suspend operator fun invoke(block: suspend () -> T): T = run(block)
    suspend operator fun invoke(key: Any, block: suspend () -> T): T = run(key, block)

    /**
     * Calls without a key all share the Unit key, so any two of them in flight at once share one
     * result.
     */
    suspend fun run(block: suspend () -> T): T = run(Unit, block)
    fun runBlocking(block: suspend () -> T): T = kotlinx.coroutines.runBlocking { run(block) }

    suspend fun run(key: Any, block: suspend () -> T): T {
        /**
         * If the coroutine has our recursion guard marker in its context, this call comes from a producer
         * started by a SingleFlight run, which is not allowed.
         */
        coroutineContext[RecursionGuardKey]?.let {
            error("Recursive SingleFlight.run() call from producer")
        }

        val deferred = CompletableDeferred<T>()
        // putIfAbsent is atomic, so exactly one caller per key becomes the producer; the others
        // wait on its deferred.
        val winner = inFlight.putIfAbsent(key, deferred) == null

        if (winner) {
            // The guard marker makes a nested run() inside block fail fast instead of waiting on
            // its own result.
            val context = coroutineContext + RecursionGuardElement(RecursionGuardKey)
            try {
                return withContext(context) { block().also { deferred.complete(it) } }
            } catch (e: CancellationException) {
                // Cancelling the deferred passes the cancellation on to every waiting caller.
                deferred.cancel(e)
                throw e
            } catch (e: Throwable) {
                deferred.completeExceptionally(e)
                throw e
            } finally {
                // Removing only our own deferred leaves a newer producer's entry in place.
                // Afterwards the next call for this key runs block again.
                inFlight.remove(key, deferred)
            }
        }

        // Another caller is producing the value: wait for it, or retry if it has already finished
        val existing = inFlight[key]
        // A null entry means the producer finished between putIfAbsent and this read, so retry.
        return if (existing != null) existing.await() else run(key, block)
    }
}
