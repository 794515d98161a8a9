package valvovia;

import java.util.Set;

public final class SynchronizedAtomicHelper extends AtomicHelper2 {
    @Override
    public final void initWaiters(com.google.common.util.concurrent.s future, Set set) {
        // Locks on the future itself, so only the first non-null set is stored and later calls
        // leave it alone.
        synchronized (future) {
            if (future.i == null) {
                future.i = set;
            }
        }
    }

    @Override
    public final int decrementWaiters(com.google.common.util.concurrent.s future) {
        int i;
        // The read and the decrement happen under the future's lock, so concurrent callers each
        // get a distinct count.
        synchronized (future) {
            i = future.j - 1;
            future.j = i;
        }
        return i;
    }
}
