/*
 * Cache weigher giving every entry weight 1, so total weight counts entries.
 */
package valvovia;

import com.google.common.cache.Weigher;

public enum UnitWeigher implements Weigher<Object, Object> {
    INSTANCE;

    @Override
    public final int weigh(Object key, Object value) {
        return 1;
    }
}
