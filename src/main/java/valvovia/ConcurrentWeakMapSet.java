/*
 * Exposes a ConcurrentWeakMap as a set view whose size comes straight from the map and whose
 * iteration walks the map's current table; adding elements is not supported.
 */
package valvovia;

import java.util.Iterator;

import kotlin.KotlinNothingValueException;
import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMapKt;

public final class ConcurrentWeakMapSet extends AbstractMutableSet {
    public final ConcurrentWeakMap map;
    public final Function2 entryFactory;

    public ConcurrentWeakMapSet(ConcurrentWeakMap concurrentWeakMap, Function2 function2) {
        super();
        this.map = concurrentWeakMap;
        this.entryFactory = function2;
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final boolean add(Object obj) {
        // add never returns normally: if the helper does not throw, the
        // KotlinNothingValueException still ends the call.
        ConcurrentWeakMapKt._access$noImpl();
        throw new KotlinNothingValueException();
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final int getSize() {
        return this.map.size();
    }

    @Override // kotlin.collections.AbstractMutableSet
    public final Iterator iterator() {
        // The table is read from the map at the moment iterator() is called and passed, together
        // with entryFactory, to a new WeakHashTableIterator.
        WeakHashTable table = (WeakHashTable) ConcurrentWeakMap.d.get(this.map);
        return new WeakHashTableIterator(table, this.entryFactory);
    }
}
