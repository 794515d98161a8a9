/*
 * Forwards upstream items until the owner's predicate matches one, then emits that item, completes
 * and disposes upstream; one done flag lets downstream see at most one terminal event.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import valvovia.OperatorObservable

import ru.rustore.sdk.reactive.core.Disposable

internal class TakeUntilObserver<T>(
    private val owner: OperatorObservable<T>,
    private val downstream: ObservableObserver<T>,
) : ObservableObserver<T>, Disposable {

    private val upstream = AtomicReference<Disposable?>(null)
    private val done = AtomicBoolean()

    override fun onNext(item: T) {
        // Only the predicate call is guarded; if it throws, upstream is disposed and downstream
        // gets the error.
        owner.predicate.runCatching { invoke(item) }
            .onSuccess { shouldLock ->
                if (!shouldLock) {
                    if (!done.get()) downstream.onNext(item)
                } else if (done.compareAndSet(false, true)) {
                    // The first matching item wins the flag and is still emitted before the stream
                    // completes.
                    downstream.onNext(item)
                    downstream.onComplete()
                    upstream.getAndSet(null)?.dispose()
                }
            }
            .onFailure {
                if (done.compareAndSet(false, true)) {
                    upstream.getAndSet(null)?.dispose()
                    downstream.onError(it)
                }
            }
    }

    override fun onError(e: Throwable) {
        if (done.compareAndSet(false, true)) {
            downstream.onError(e)
        }
    }

    override fun onComplete() {
        if (done.compareAndSet(false, true)) {
            downstream.onComplete()
        }
    }

    /**
     * Stores d only into an empty slot, retrying while the slot still reads null.
     */
    override fun onSubscribe(d: Disposable) {
        while (!upstream.compareAndSet(null, d) && upstream.get() == null);
        // If dispose ran before d was stored, it found nothing to release, so d is disposed here.
        if (isDisposed()) {
            // onSubscribe called after disposed()
            upstream.getAndSet(null)?.dispose()
        }
        downstream.onSubscribe(this)
    }

    /**
     * True after completion, error or a predicate match, not only after dispose.
     */
    override fun isDisposed(): Boolean = done.get()

    override fun dispose() {
        if (done.compareAndSet(false, true)) {
            upstream.getAndSet(null)?.dispose()
        }
    }
}
