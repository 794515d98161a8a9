/*
 * Waits on a group of Deferred values together. awaitAll starts each one and attaches a completion
 * handler to it. It then gives every handler one shared set of disposable handles. The counter
 * field starts at the number of deferreds.
 */
package valvovia

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DeferredAwaiter<T>(val deferreds: Array<out Deferred<T>>) {

    // Changed only through notCompletedCountUpdater, which finds this field by its name.
    @Volatile
    private var `notCompletedCount$volatile`: Int = deferreds.size

    companion object {
        @JvmField
        val notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(
            DeferredAwaiter::class.java,
            "notCompletedCount\$volatile"
        )
    }

    suspend fun awaitAll(): List<T> = suspendCancellableCoroutine { impl ->
        val size = deferreds.size
        val array = arrayOfNulls<AwaitAllHandler>(size)
        for (i in 0 until size) {
            val deferred = deferreds[i]
            deferred.start()
            val handler = AwaitAllHandler(this, impl)
            // Registration returns a handle, which the handler keeps so it can later be removed
            // from this deferred.
            val handle = deferred.invokeOnCompletion(handler = handler)
            handler.handle = handle
            array[i] = handler
        }
        // The shared set is built only after every handler is registered, because it needs the
        // full array of handlers.
        val handlers = DisposableHandles(array)
        for (item in array) {
            AwaitAllHandler.handlesUpdater.set(item, handlers)
        }
        // If the continuation already resumed during registration, the handlers are no longer
        // needed and are disposed at once. Otherwise they are disposed when the awaiting coroutine
        // is cancelled.
        if (impl.isCompleted) {
            handlers.dispose()
        } else {
            impl.invokeOnCancellation(handlers)
        }
    }
}
