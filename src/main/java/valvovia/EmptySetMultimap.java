/*
 * ImmutableSetMultimap with one shared EMPTY instance built from an empty map, size 0 and no
 * comparator; readResolve returns EMPTY so deserializing yields that shared instance, and asMap
 * only delegates to the superclass.
 */
package valvovia;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSetMultimap;

import java.util.Comparator;
import java.util.Map;

public final class EmptySetMultimap extends ImmutableSetMultimap {
    public static final EmptySetMultimap EMPTY;
    private static final long serialVersionUID = 0;

    static {
        EmptySetMultimap emptySetMultimap = new EmptySetMultimap(ImmutableMap.of(), 0, null);
        EMPTY = emptySetMultimap;
    }

    private Object readResolve() {
        return EMPTY;
    }

    @Override
    public final Map asMap() {
        return super.asMap();
    }

    public EmptySetMultimap(ImmutableMap map, int size, Comparator comparator) {
        super(map, size, comparator);
    }
}
