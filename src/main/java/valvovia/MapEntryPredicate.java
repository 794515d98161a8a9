/*
 * Predicate over values for one fixed key: each value is paired with that key as an immutable
 * entry and tested with the multimap's entry predicate.
 */
package valvovia;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

public final class MapEntryPredicate implements Predicate {
    public final FilteredMultimapImpl multimap;
    public final Object key;

    public MapEntryPredicate(FilteredMultimapImpl multimap, Object key) {
        this.multimap = multimap;
        this.key = key;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object value) {
        return this.multimap.entryPredicate().apply(Maps.immutableEntry(this.key, value));
    }
}
