/*
 * Weak-reference cache entry. Once the key is collected, the reference is enqueued on the supplied
 * queue, while hash stays readable from its field.
 */
package valvovia;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class WeakHashEntry extends WeakReference<Object> implements CacheEntry {
    public final int hash;

    public WeakHashEntry(int hash, Object key, ReferenceQueue<Object> queue) {
        super(key, queue);
        this.hash = hash;
    }

    @Override
    public final int getHash() {
        return hash;
    }

    @Override
    public final Object getKey() {
        // Returns null once the key has been collected.
        return get();
    }

    @Override
    public CacheEntry getNext() {
        return null;
    }
}
