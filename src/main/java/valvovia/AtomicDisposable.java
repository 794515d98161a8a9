/*
 * Disposable that wraps an optional inner Disposable held in delegate and disposes it together
 * with itself; the constructor argument is not kept.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ru.rustore.sdk.reactive.core.Disposable;

public final class AtomicDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final AtomicReference<Disposable> delegate = new AtomicReference<>(null);

    public AtomicDisposable(SingleOperator singleOperator) {
    }

    @Override // ru.rustore.sdk.reactive.core.Disposable
    public final void dispose() {
        // compareAndSet lets only the first dispose() call, across threads, go on, and
        // getAndSet(null) drops the reference, so the delegate is disposed at most once and is not
        // retained.
        if (this.disposed.compareAndSet(false, true)) {
            Disposable andSet = this.delegate.getAndSet(null);
            if (andSet != null) {
                andSet.dispose();
            }
        }
    }

    @Override // ru.rustore.sdk.reactive.core.Disposable
    public final boolean isDisposed() {
        return this.disposed.get();
    }
}
