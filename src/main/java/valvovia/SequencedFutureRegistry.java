/*
 * Hands out futures numbered from a rising counter and resolves them by number, all under one
 * lock. createFuture stores each new future, unless the registry is closed, in which case it
 * resolves the future at once with its resultWhenClosed value. setFutureResult removes a future
 * and sets it when the class of the result matches. closeAndResolvePending closes the registry,
 * resolves every stored future with its closed value and posts any pending runnable, and
 * setFutureResult calls it once a runnable waits and no futures remain stored.
 */
package valvovia;

import android.os.Handler;

import androidx.collection.ArrayMap;
import androidx.media3.common.util.Log;
import androidx.media3.session.SequencedFutureManager$SequencedFuture;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class SequencedFutureRegistry {
    public final Object lock;
    public final ArrayMap pendingFutures;
    /**
     * Next number to hand out; ++ wraps to a negative value after Integer.MAX_VALUE.
     */
    public int sequenceNumber;
    public boolean closed;
    public Handler handler;
    public SessionTask pendingRunnable;

    public SequencedFutureRegistry() {
        lock = new Object();
        pendingFutures = new ArrayMap();
    }

    public final SequencedFutureManager$SequencedFuture createFuture(final Object resultWhenClosed) {
        SequencedFutureManager$SequencedFuture sequencedFuture;
        final SequencedFutureManager$SequencedFuture create;
        synchronized (this.lock) {
            final int nextSequenceNumber = this.nextSequenceNumber();
            create = SequencedFutureManager$SequencedFuture.create(nextSequenceNumber, resultWhenClosed);
            // A future made after close is resolved at once and never stored, so setFutureResult
            // for its number finds nothing.
            if (this.closed) {
                create.setWithTheValueOfResultWhenClosed();
            } else {
                this.pendingFutures.put(nextSequenceNumber, create);
            }
            sequencedFuture = create;
        }
        return sequencedFuture;
    }

    public final int nextSequenceNumber() {
        synchronized (this.lock) {
            final int n = this.sequenceNumber++;
            return n;
        }
    }

    public final void closeAndResolvePending() {
        final ArrayList<SequencedFutureManager$SequencedFuture> list;
        synchronized (this.lock) {
            this.closed = true;
            list = new ArrayList<SequencedFutureManager$SequencedFuture>(this.pendingFutures.values());
            this.pendingFutures.clear();
            if (this.pendingRunnable != null) {
                // A runnable that is set while the handler is null throws here, after closed has
                // already become true.
                Preconditions.checkNotNull(this.handler).post(this.pendingRunnable);
                this.pendingRunnable = null;
                this.handler = null;
            }
        }
        // Pending futures are resolved outside the lock.
        for (final SequencedFutureManager$SequencedFuture sequencedFuture : list) {
            sequencedFuture.setWithTheValueOfResultWhenClosed();
        }
    }

    public final void setFutureResult(final int n, final Object o) {
        synchronized (this.lock) {
            final SequencedFutureManager$SequencedFuture sequencedFuture = (SequencedFutureManager$SequencedFuture)this.pendingFutures.remove(Integer.valueOf(n));
            if (sequencedFuture != null) {
                // Classes must match exactly: an expected Integer given a Long only logs a
                // warning. A null result throws at getClass.
                if (sequencedFuture.getResultWhenClosed().getClass() == o.getClass()) {
                    sequencedFuture.set(o);
                }
                else {
                    Log.w("SequencedFutureManager", "Type mismatch, expected " + sequencedFuture.getResultWhenClosed().getClass() + ", but was " + o.getClass());
                }
            }
            if (this.pendingRunnable == null || !this.pendingFutures.isEmpty()) {
                return;
            }
            // The lock is still held here; Java monitors are reentrant, so the nested synchronized
            // block in closeAndResolvePending goes ahead.
            this.closeAndResolvePending();
        }
    }
}
