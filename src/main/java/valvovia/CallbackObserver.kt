/*
 * Adapts an observable stream to three callbacks and lets the subscriber cancel it. One disposed
 * flag decides the outcome, and whichever of completion, error or dispose flips it first wins. As
 * a result, at most one terminal callback runs, and onNext is ignored afterwards. The upstream
 * disposable is stored on subscribe and released by dispose.
 */
package valvovia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.ObservableObserver

class CallbackObserver(
    val onCompleteCallback: () -> Unit,
    val onErrorCallback: (Throwable) -> Unit,
    val onNextCallback: (Any?) -> Unit,
) : ObservableObserver, Disposable {

    val disposed = AtomicBoolean()
    val upstream: AtomicReference<Disposable?> = AtomicReference(null)

    override fun dispose() = if (disposed.compareAndSet(false, true)) {
        upstream.getAndSet(null)?.dispose()
    } else {
        Unit
    }

    override fun isDisposed(): Boolean = disposed.get()

    override fun onComplete() = if (disposed.compareAndSet(false, true)) {
        onCompleteCallback()
    } else {
        Unit
    }

    override fun onError(error: Throwable) = if (disposed.compareAndSet(false, true)) {
        onErrorCallback(error)
    } else {
        Unit
    }

    override fun onNext(element: Any?) = if (!disposed.get()) {
        onNextCallback(element)
    } else {
        Unit
    }

    override fun onSubscribe(disposable: Disposable) {
        while (!upstream.compareAndSet(null, disposable)) {
            val current = upstream.get()
            if (current != null) break
        }
        // Handles dispose having run before the upstream was stored, so the upstream is released
        // at once.
        if (disposed.get()) {
            upstream.getAndSet(null)?.dispose()
        }
    }
}
