/*
 * Presents a BiMap restricted by a predicate, paired with an inverse view built over the
 * delegate's inverse. The public two-argument constructor builds the pair, and the three-argument
 * one links the inverse back to its creator.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.BiMap;

import java.util.Set;

public final class FilteredBiMap extends PredicateFilteredMap implements BiMap {
    public final FilteredBiMap inverse;

    public FilteredBiMap(BiMap biMap, InverseEntryPredicate inverseEntryPredicate, FilteredBiMap filteredBiMap) {
        super(biMap, inverseEntryPredicate);
        this.inverse = filteredBiMap;
    }

    @Override // com.google.common.collect.BiMap
    public final Object forcePut(Object obj, Object obj2) {
        // A pair failing accepts throws IllegalArgumentException before the delegate is touched.
        Preconditions.checkArgument(accepts(obj, obj2));
        return ((BiMap) this.delegate).forcePut(obj, obj2);
    }

    @Override // com.google.common.collect.BiMap
    public final BiMap inverse() {
        return this.inverse;
    }

    @Override // java.util.Map
    public final Set values() {
        // Values are the inverse view's keys, so they pass through the same filter.
        return this.inverse.keySet();
    }

    public FilteredBiMap(BiMap biMap, Predicate predicate) {
        super(biMap, predicate);
        this.inverse = new FilteredBiMap(biMap.inverse(), new InverseEntryPredicate(predicate), this);
    }
}
