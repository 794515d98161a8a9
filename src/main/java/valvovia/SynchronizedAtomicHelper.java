/*
 * Provides the atomic operations that resolvable futures need by locking on each future rather
 * than using a compare-and-swap instruction. Each cas method compares a field with the expected
 * value by reference under the lock, stores the new value only on a match and reports whether it
 * did. The waiter-count methods likewise lock the future, while setNext and setThread are plain
 * field stores on a node.
 */
package valvovia;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.Set;

public final class SynchronizedAtomicHelper extends AtomicHelper2 {
    @Override
    public final void initWaiters(com.google.common.util.concurrent.s future, Set set) {
        synchronized (future) {
            // Only the first call installs a set; later calls keep the stored one and drop their
            // own.
            if (future.i == null) {
                future.i = set;
            }
        }
    }

    @Override
    public final int decrementWaiters(com.google.common.util.concurrent.s future) {
        int i;
        synchronized (future) {
            // The decrement and the read share one lock, so two callers starting from 2 get 1 and
            // 0, never 1 twice.
            i = future.j - 1;
            future.j = i;
        }
        return i;
    }

    @Override
    public final void setNext(final WaiterNode waiterNode, final WaiterNode next) {
        waiterNode.next = next;
    }
    
    @Override
    public final void setThread(final WaiterNode waiterNode, final Thread thread) {
        waiterNode.thread = thread;
    }
    
    @Override
    public final boolean casListeners(final AbstractResolvableFuture abstractResolvableFuture, final ListenerNode listenerNode, final ListenerNode listenerNode2) {
        synchronized (abstractResolvableFuture) {
            if (abstractResolvableFuture.c == listenerNode) {
                abstractResolvableFuture.c = listenerNode2;
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final boolean casValue(final AbstractResolvableFuture abstractResolvableFuture, final Object b, final Object b2) {
        synchronized (abstractResolvableFuture) {
            if (abstractResolvableFuture.b == b) {
                abstractResolvableFuture.b = b2;
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final boolean casWaiters(final AbstractResolvableFuture abstractResolvableFuture, final WaiterNode waiterNode, final WaiterNode d) {
        synchronized (abstractResolvableFuture) {
            if (abstractResolvableFuture.d == waiterNode) {
                abstractResolvableFuture.d = d;
                return true;
            }
            return false;
        }
    }
}
