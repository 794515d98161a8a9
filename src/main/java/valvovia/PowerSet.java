/*
 * Represents every subset of a base set of at most 30 elements without materializing the subsets.
 * The base set is kept as an ImmutableMap built by Maps.f. Membership, equality, hashing and size
 * are answered from that map's key set, and iteration is handed to IterableArrayIterator.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class PowerSet<E> extends AbstractSet<Set<E>> {
    public final ImmutableMap<E, Integer> elements;

    public PowerSet(Set<E> set) {
        // The cap exists because size() is 1 << n: 1 << 30 is 1073741824, the largest power of two
        // an int holds, while 31 elements would give a negative size. Larger inputs throw
        // IllegalArgumentException.
        Preconditions.checkArgument(set.size() <= 30, "Too many elements to create power set: %s > 30", set.size());
        this.elements = Maps.f(set);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        if (obj instanceof Set) {
            // Any Set whose members are all keys counts as a member, the empty set included; an
            // object that is not a Set is never a member.
            return this.elements.keySet().containsAll((Set) obj);
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj instanceof PowerSet) {
            // Two power sets are equal exactly when their base key sets are equal, so no subsets
            // need to be enumerated. Other Sets fall back to AbstractSet.equals.
            return this.elements.keySet().equals(((PowerSet) obj).elements.keySet());
        }
        return super.equals(obj);
    }

    @Override // java.util.AbstractSet, java.util.Collection, java.util.Set
    public final int hashCode() {
        ImmutableMap<E, Integer> immutableMap = this.elements;
        // For a non-empty base, each element lies in half of the 2^n subsets, so the sum of subset
        // hashes is the key-set hash times 2^(n-1). For {a, b}, the subsets {}, {a}, {b} and {a,
        // b} sum to 2(ha + hb), which is that hash shifted left by 1.
        return immutableMap.keySet().hashCode() << (immutableMap.size() - 1);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        // Even an empty base set has one subset, the empty set, so size() is 1 << 0 = 1 and the
        // result is never empty.
        return false;
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator<Set<E>> iterator() {
        return new IterableArrayIterator(this, size(), 3);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return 1 << this.elements.size();
    }

    public final String toString() {
        return "powerSet(" + this.elements + ")";
    }
}
