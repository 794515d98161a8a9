/*
 * Exposes the union of the key sets of two maps as a read-only set. The pair's overlap count is
 * the number of keys the two maps share. Iteration and size both depend on that count matching the
 * maps.
 */
package valvovia;

import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CombinedKeySet extends AbstractSet {
    public final MapPair pair;

    public CombinedKeySet(MapPair mapPair) {
        this.pair = mapPair;
    }

    @Override
    public final boolean contains(Object obj) {
        MapPair mapPair = this.pair;
        // Membership is checked against each map directly, so no combined set is built.
        return mapPair.left.containsKey(obj) || mapPair.right.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        MapPair mapPair = this.pair;
        int i = mapPair.overlap;
        Map map = mapPair.left;
        Map map2 = mapPair.right;
        // Without shared keys a plain concatenation holds no duplicates
        return Iterators.unmodifiableIterator((i != 0 ? Sets.union(map.keySet(), map2.keySet()) : Iterables.concat(map.keySet(), map2.keySet())).iterator());
    }

    @Override
    public final int size() {
        MapPair mapPair = this.pair;
        // For example, left size 3, right size 4 and overlap 2 give 5. The sum saturates at
        // Integer.MAX_VALUE instead of wrapping.
        return IntMath.saturatedAdd(mapPair.left.size(), mapPair.right.size() - mapPair.overlap);
    }
}
