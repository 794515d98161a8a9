/*
 * Reads the map held by MapViewBase as a Guava BiMap, giving read-only values and key lookups by
 * value.
 */
package valvovia;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapValuesView extends MapViewBase {
    @Override
    public final Set values2() {
        return Collections.unmodifiableSet(((BiMap) this.map).values());
    }

    @Override
    public final Set keysFor(Object obj) {
        return new SelectionSource(((BiMap) this.map).inverse(), obj);
    }

    /**
     * The map must be a BiMap, or both methods throw ClassCastException at their casts.
     */
    public BiMapValuesView(Map map) {
        super(map);
    }
}
