/*
 * Access-ordered LinkedHashMap that evicts its least recently used entry whenever an insertion
 * leaves it above policy.maxSize, which is read afresh on each insert.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 extends LinkedHashMap {
    public final CacheConfig policy;

    public LruCache2(CacheConfig policy, int i) {
        super(i, 0.75f, true);
        this.policy = policy;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.policy.maxSize;
    }
}
