/*
 * Relays an upstream sequence to a downstream observer and drops each item that the comparator
 * reports equal to the last accepted one. The first item is accepted without comparison, with
 * UNSET marking that no item has arrived yet. One disposed flag ends the stream: dispose,
 * completion, error and a throwing comparator each try to set it once. As a result, downstream
 * gets at most one terminal call, and the upstream handle stored in onSubscribe is disposed at
 * most once.
 */
package valvovia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.ObservableObserver

public class DistinctUntilChangedObserver(
    @JvmField val downstream: ObservableObserver,
    @JvmField val comparator: (Any?, Any?) -> Boolean
) : ObservableObserver, Disposable {

    @JvmField
    val disposed = AtomicBoolean(false)
    @JvmField
    val upstream = AtomicReference<Disposable?>(null)
    /**
     * Last accepted item; volatile so a value written on one thread is seen by the next onNext.
     */
    @Volatile
    @JvmField
    var lastValue: Any? = UNSET

    override fun dispose() {
        // Only the first terminal event wins; if the upstream is not stored yet, onSubscribe
        // disposes it later when it sees the flag.
        if (disposed.compareAndSet(false, true)) {
            val upstream = upstream.getAndSet(null)
            if (upstream == null) {
                return
            }
            upstream.dispose()
        }
    }

    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    public companion object {
        // Marks that no value has been received yet.
        @JvmField
        val UNSET = Any()
    }

    override fun onComplete() {
        if (disposed.compareAndSet(false, true)) {
            downstream.onComplete()
        }
    }

    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            downstream.onError(e)
        }
    }

    override fun onNext(e: Any?) {
        val result = runCatching {
            val prev = lastValue
            if (prev == UNSET) {
                lastValue = e
                true
            } else {
                // With an equality comparator, items 1, 1, 2 forward 1 and then 2, and lastValue
                // moves only when items differ.
                val isEqual = comparator(prev, e)
                if (!isEqual) {
                    lastValue = e
                }
                !isEqual
            }
        }
        if (result.getOrNull() == true) {
            if (!disposed.get()) {
                downstream.onNext(e)
            }
        }
        val exception = result.exceptionOrNull()
        // A comparator exception becomes a terminal error: upstream is cancelled first and then
        // downstream is told, but only if no other terminal event came first.
        if (exception != null) {
            if (disposed.compareAndSet(false, true)) {
                upstream.getAndSet(null)?.dispose()
                downstream.onError(exception)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Stores d only when no upstream is set yet; a later call leaves the first handle in
        // place.
        do {
            if (upstream.compareAndSet(null, d)) {
                break
            }
        } while (upstream.get() == null)
        // Covers a dispose that ran before d was stored.
        if (disposed.get()) {
            upstream.getAndSet(null)?.dispose()
        }
        downstream.onSubscribe(this)
    }
}
