/*
 * Presents the values of a MutableScatterMap as a mutable Collection view. Reads, clear and
 * removals go straight to the backing map, while add and addAll throw because a value cannot be
 * stored without a key. The three removal methods share one scan over the map's metadata longs,
 * each covering eight slots with one control byte per slot. They remove values found in full slots
 * through removeValueAt.
 */
package valvovia;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableValues$iterator$1;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableCollection;

public final class ScatterMapValues implements Collection, KMutableCollection {
    /**
     * Holds the backing map itself, as passed to the constructor, so changes made through this
     * view and through the map show on both sides.
     */
    public final MutableScatterMap values;

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    public ScatterMapValues(MutableScatterMap parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        values = parent;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        values.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return values.containsValue(o);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty argument counts as contained, even when the map is empty.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : (Iterable) elements) {
            if (!values.containsValue(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MutableValues$iterator$1(this);
    }

    @Override
    public final boolean remove(Object o) {
        MutableScatterMap map = this.values;
        long[] metadata = map.metadata;
        // When metadata holds fewer than two longs, lastGroup is negative and the method returns
        // false without scanning.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // only groups holding at least one full slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for every group before lastGroup and 7 for lastGroup itself. For
                    // example, with lastGroup 1, group 0 gives ~(-1)>>>31 = 0, and group 1 gives
                    // ~0>>>31 = 1.
                    int groupSize = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        // slot is full
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + j;
                            // Only the first equal value is removed, compared with null-safe
                            // equality; other keys mapped to the same value stay.
                            if (Intrinsics.areEqual(map.values[index], o)) {
                                map.removeValueAt(index);
                                return true;
                            }
                        }
                        // slots is a local copy taken before any removal, so shifting it walks the
                        // rest of the group unaffected by removeValueAt.
                        slots >>= 8;
                    }
                    // Only lastGroup can be shorter than 8, so this ends the scan after its last
                    // slot.
                    if (groupSize != 8) {
                        return false;
                    }
                }
                if (group == lastGroup) {
                    return false;
                }
                group++;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        MutableScatterMap map = this.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            boolean changed = false;
            while (true) {
                long slots = metadata[group];
                // only groups holding at least one full slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        // slot is full
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + j;
                            // Each full slot is checked against elements by linear search, so the
                            // cost grows with slots times elements. Every matching value is
                            // removed, not just the first.
                            if (CollectionsKt___CollectionsKt.contains((Iterable) elements, map.values[index])) {
                                map.removeValueAt(index);
                                changed = true;
                            }
                        }
                        slots >>= 8;
                    }
                    if (groupSize != 8) {
                        return changed;
                    }
                }
                if (group == lastGroup) {
                    return changed;
                }
                group++;
            }
        }
        return false;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        MutableScatterMap map = this.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            boolean changed = false;
            while (true) {
                long slots = metadata[group];
                // only groups holding at least one full slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        // slot is full
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + j;
                            // The mirror of removeAll: a value stays only when elements contains
                            // it, so an empty elements collection removes every value.
                            if (!CollectionsKt___CollectionsKt.contains((Iterable) elements, map.values[index])) {
                                map.removeValueAt(index);
                                changed = true;
                            }
                        }
                        slots >>= 8;
                    }
                    if (groupSize != 8) {
                        return changed;
                    }
                }
                if (group == lastGroup) {
                    return changed;
                }
                group++;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        // Reads the map's stored count directly instead of counting slots.
        return values._size;
    }
}
