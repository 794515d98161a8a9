package valvovia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.single.SingleObserver

/**
 * A single observer which applies particular callback functions on the call of appropriate events.
 * Also holds and controls all disposable object behind the [onSubscribe] call.
 *
 * @param onSuccessCallback A function which is invoked on [onSuccess].
 * @param onErrorCallback A function which is invoked on [onError].
 */
internal class SingleCallbackObserver<T : Any>(
    private val onErrorCallback: (Throwable) -> Unit,
    private val onSuccessCallback: (T) -> Unit
) : SingleObserver<T>, Disposable {

    /**
     * Set once by whichever of dispose, onError or onSuccess arrives first; later terminal events
     * are dropped.
     */
    private val disposed = AtomicBoolean()
    private val upstream = AtomicReference<Disposable?>()

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            // Clears the reference before disposing, so a later onSubscribe cannot dispose the
            // same upstream again.
            val disposable = upstream.getAndSet(null)

            if (disposable != null) {
                disposable.dispose()
            }
        }
    }

    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    override fun onError(e: Throwable) {
        // At most one callback runs, even when events race on several threads.
        if (disposed.compareAndSet(false, true)) {
            onErrorCallback(e)
        }
    }

    override fun onSubscribe(d: Disposable) {
        val disposable = upstream

        // Retry only while the reference is still empty; an existing upstream is kept
        do {
        } while (!disposable.compareAndSet(null, d) && disposable.get() == null)

        // Disposed before or while subscribing: the upstream just stored is disposed at once.
        if (disposed.get()) {
            val old = disposable.getAndSet(null)

            if (old != null) {
                old.dispose()
            }
        }
    }

    override fun onSuccess(value: T) {
        if (disposed.compareAndSet(false, true)) {
            onSuccessCallback(value)
        }
    }
}
