/*
 * Orders types so each comes before its super types and enclosing type. It gives every type a
 * depth greater than theirs and sorts by depth, highest first. Subclasses supply how to get a
 * type's raw class, super types and enclosing type.
 */
package valvovia;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class HierarchyDepthSorter {
    public static final DepthKind PRIMARY_ORDERING = new DepthKind(0);
    public static final DepthKind SECONDARY_ORDERING = new DepthKind(1);

    // Memoizes in the map one more than the deepest depth reachable through super types and the enclosing type.
    public final int computeDepth(Object obj, Map map) {
        Integer num = (Integer) map.get(obj);
        if (num != null) {
            return num.intValue();
        }
        // Interfaces start one higher. With nothing above them, a plain class gets depth 1 and an
        // interface depth 2, and a class implementing that interface gets max(0, 2) + 1 = 3.
        int i = getRawClass(obj).isInterface() ? 1 : 0;
        Iterator it = getSuperTypes(obj).iterator();
        while (it.hasNext()) {
            i = Math.max(i, computeDepth(it.next(), map));
        }
        Object enclosingType = getEnclosingType(obj);
        if (enclosingType != null) {
            i = Math.max(i, computeDepth(enclosingType, map));
        }
        int depth = i + 1;
        // Stored after the recursion, so each type is computed once per map and later lookups
        // return early.
        map.put(obj, Integer.valueOf(depth));
        return depth;
    }

    // Returns all collected types, deepest first.
    public ImmutableList sortByDepth(ImmutableCollection immutableCollection) {
        HashMap newHashMap = Maps.newHashMap();
        Iterator it = immutableCollection.iterator();
        while (it.hasNext()) {
            computeDepth(it.next(), newHashMap);
        }
        Ordering reverse = Ordering.natural().reverse();
        return new MapValueOrdering(reverse, newHashMap).immutableSortedCopy(newHashMap.keySet());
    }

    public abstract Class getRawClass(Object obj);

    public abstract Object getEnclosingType(Object obj);

    public abstract Iterable getSuperTypes(Object obj);
}
