/*
 * Caches a delegate supplier's value and computes it again once the set number of nanoseconds has
 * passed since the last computation. get reads the expiration without locking and takes the lock
 * only when the value has expired or was never computed. Inside the lock a re-check lets one
 * thread recompute, while threads that raced in return the new cached value. The lock and the
 * cache are transient, so a deserialized copy starts empty with a new lock.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingExpiringSupplier<T> implements Supplier<T>, Serializable {
    private static final long serialVersionUID = 0;
    public final Supplier<T> delegate;
    public final long durationNanos;

    public transient volatile T cachedValue;
    public transient volatile long expirationNanos;
    public transient Object lock = new Object();

    public MemoizingExpiringSupplier(Supplier<T> delegate, long durationNanos) {
        this.delegate = delegate;
        this.durationNanos = durationNanos;
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // defaultReadObject leaves the transient lock null, and synchronized on null throws
        // NullPointerException, so a new lock must be made here.
        this.lock = new Object();
    }

    @Override // com.google.common.base.Supplier
    public final T get() {
        long expiration = this.expirationNanos;
        long nanoTime = System.nanoTime();
        // The test compares by difference, which stays correct when nanoTime wraps past
        // Long.MAX_VALUE. An expiration of 0 means nothing is cached yet.
        if (expiration == 0 || nanoTime - expiration >= 0) {
            synchronized (this.lock) {
                // If another thread refreshed the value after this thread read expiration, the two
                // values differ, and this thread skips recomputing and returns the new
                // cachedValue. Example: duration 100, expiration 500, now 600 leads to a recompute
                // and a new expiration of 700.
                if (expiration == this.expirationNanos) {
                    T value = this.delegate.get();
                    this.cachedValue = value;
                    long newExpiration = nanoTime + this.durationNanos;
                    // zero marks "not yet computed", so it is never stored as an expiration time
                    this.expirationNanos = newExpiration != 0 ? newExpiration : 1L;
                    return value;
                }
            }
        }
        return this.cachedValue;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder append = new StringBuilder("Suppliers.memoizeWithExpiration(").append(this.delegate).append(", ");
        return ComposeAndStringUtils.appendLongAndString(this.durationNanos, ", NANOS)", append);
    }
}
