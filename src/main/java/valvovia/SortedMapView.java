/*
 * Sorted map view over a key set whose values are computed by a function, using the set and
 * function held by MapValueFilter2. Every SortedMap operation here casts set to SortedSet. The
 * constructor accepts any Set, but these calls throw ClassCastException unless it is sorted. Range
 * views and the key view are wrapped by Maps.asMap, so they stay backed by the same set and
 * compute values on access.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class SortedMapView extends MapValueFilter2 implements SortedMap {
    @Override public final Comparator comparator() { return ((SortedSet) set).comparator(); }
    @Override public final Set getBackingSortedSet() { return (SortedSet) set; }
    @Override public final Object firstKey() { return ((SortedSet) set).first(); }
    /**
     * Bounds follow SortedSet rules: headMap excludes toKey, tailMap includes fromKey, and subMap
     * includes fromKey but excludes toKey.
     */
    @Override public final SortedMap headMap(Object toKey) { return Maps.asMap(((SortedSet) set).headSet(toKey), (Function) function); }
    @Override public final Set keySet() { return Maps.asMap((SortedSet) set, (Function) function).keySet(); }
    @Override public final Object lastKey() { return ((SortedSet) set).last(); }
    @Override public final SortedMap subMap(Object fromKey, Object toKey) { return Maps.asMap(((SortedSet) set).subSet(fromKey, toKey), (Function) function); }
    @Override public final SortedMap tailMap(Object fromKey) { return Maps.asMap(((SortedSet) set).tailSet(fromKey), (Function) function); }

    public SortedMapView(Set set, Function function) {
        super(set, function);
    }
}
