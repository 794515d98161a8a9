/*
 * Guava Function that answers each key with its value from a map held by reference, and rejects
 * keys the map lacks.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Map;

public final class MapFunction implements Function, Serializable {
    public final Map map;

    public MapFunction(final Map map) {
        super();
        // A null map fails here with NullPointerException; the map is stored as is, so later
        // changes to it show in apply.
        this.map = Preconditions.checkNotNull(map);
    }

    @Override
    public final Object apply(final Object o) {
        final Map map = this.map;
        final Object value = map.get(o);
        // containsKey is checked only when get returns null, so a key mapped to null returns null
        // while an absent key throws IllegalArgumentException naming that key.
        Preconditions.checkArgument(value != null || map.containsKey(o), "Key '%s' not present in map", o);
        return value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof MapFunction && this.map.equals(((MapFunction)(Object)o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "Functions.forMap(" + this.map + ")";
    }

    private static final long serialVersionUID = 0L;
}
