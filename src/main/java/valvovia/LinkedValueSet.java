/*
 * Stores the distinct values for one key of a LinkedHashMultimap in a chained hash table. Each
 * entry is kept in two doubly linked orders: previous/next for this key's insertion order, and
 * left/right for the whole multimap, closed by the header in multimap.j. The set object is itself
 * the sentinel of its own list, so head and tail point back to it when it is empty. add, remove
 * and clear update the bucket chain and both lists together, and each structural change bumps
 * modCount.
 */
package valvovia;

import com.google.common.base.Objects;
import com.google.common.collect.LinkedHashMultimap;

import java.util.Arrays;
import java.util.Iterator;

// Hash set of the values under one key; each entry is also linked into the multimap's overall order.
public final class LinkedValueSet extends ImprovedAbstractSet implements LinkedNode2 {
    public final LinkedHashMultimap multimap;
    public LinkedNode2 head;
    public final Object key;
    public LinkedNode2 tail;
    public int size = 0;
    public int modCount = 0;
    /**
     * Indexed with (length - 1) & hash, which relies on a power-of-two length; resizing only ever
     * doubles it. Chains link through entry.parent, and each entry keeps its smeared hash in
     * priority.
     */
    public LinkedEntry[] table;

    public LinkedValueSet(LinkedHashMultimap multimap, Object key, int expectedValues) {
        this.multimap = multimap;
        this.key = key;
        // Empty state: the set links to itself at both ends.
        this.head = this;
        this.tail = this;
        this.table = new LinkedEntry[ImmutableSets.tableSize(1.0d, expectedValues)];
    }

    @Override
    public final boolean add(Object value) {
        int hash = ImmutableSets.smearedHash(value);
        int bucket = (this.table.length - 1) & hash;
        LinkedEntry bucketHead = this.table[bucket];
        // The stored hash is compared before equals is called. A duplicate returns false without
        // touching either list.
        for (LinkedEntry entry = bucketHead; entry != null; entry = entry.parent) {
            if (entry.priority == hash && Objects.equal(entry.element, value)) {
                return false;
            }
        }
        // The new entry becomes the head of its bucket chain. It is then spliced in before this
        // set in the per-key list and before the header in the multimap-wide list, so it lands at
        // the end of both orders.
        LinkedEntry newEntry = new LinkedEntry(this.key, value, hash, bucketHead);
        LinkedNode2 last = this.tail;
        last.setNext(newEntry);
        newEntry.setPrev(last);
        newEntry.setNext(this);
        setPrev(newEntry);
        LinkedEntry multimapLast = this.multimap.j.left;
        java.util.Objects.requireNonNull(multimapLast);
        multimapLast.right = newEntry;
        newEntry.left = multimapLast;
        LinkedEntry header = this.multimap.j;
        newEntry.right = header;
        header.left = newEntry;
        this.table[bucket] = newEntry;
        int newSize = this.size + 1;
        this.size = newSize;
        this.modCount++;
        LinkedEntry[] oldTable = this.table;
        // Grows when size exceeds the table length (load factor 1.0) and the length is below 2^30.
        // For example, with 4 buckets the fifth add doubles the table to 8.
        if (newSize > oldTable.length * 1.0d && oldTable.length < 1073741824) {
            LinkedEntry[] newTable = new LinkedEntry[oldTable.length * 2];
            this.table = newTable;
            int mask = newTable.length - 1;
            // The rehash walks this key's insertion list rather than the old buckets. Each entry
            // is pushed onto the front of its new chain.
            for (LinkedNode2 node = this.head; node != this; node = node.getNext()) {
                LinkedEntry entry = (LinkedEntry) node;
                int index = entry.priority & mask;
                entry.parent = newTable[index];
                newTable[index] = entry;
            }
        }
        return true;
    }

    @Override
    public final void clear() {
        Arrays.fill(this.table, (Object) null);
        this.size = 0;
        // Only the multimap-wide links are repaired for each entry; the per-key list is dropped in
        // one step by resetting head and tail to this set.
        for (LinkedNode2 node = this.head; node != this; node = node.getNext()) {
            LinkedEntry entry = (LinkedEntry) node;
            LinkedEntry before = entry.left;
            java.util.Objects.requireNonNull(before);
            LinkedEntry after = entry.right;
            java.util.Objects.requireNonNull(after);
            before.right = after;
            after.left = before;
        }
        setNext(this);
        setPrev(this);
        this.modCount++;
    }

    @Override
    public final boolean contains(Object value) {
        int hash = ImmutableSets.smearedHash(value);
        LinkedEntry[] entries = this.table;
        for (LinkedEntry entry = entries[(entries.length - 1) & hash]; entry != null; entry = entry.parent) {
            if (entry.priority == hash && Objects.equal(entry.element, value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new LinkedSetIterator(this);
    }

    @Override
    public final boolean remove(Object value) {
        int hash = ImmutableSets.smearedHash(value);
        int bucket = (this.table.length - 1) & hash;
        LinkedEntry entry = this.table[bucket];
        LinkedEntry previousInBucket = null;
        while (entry != null) {
            if (entry.priority == hash && Objects.equal(entry.element, value)) {
                // A match is unlinked from its bucket chain, then from the per-key list, then from
                // the multimap list. If no entry matches, the method returns false with no change.
                if (previousInBucket == null) {
                    this.table[bucket] = entry.parent;
                } else {
                    previousInBucket.parent = entry.parent;
                }
                LinkedNode2 previousNode = entry.previous;
                java.util.Objects.requireNonNull(previousNode);
                LinkedNode2 next = entry.getNext();
                previousNode.setNext(next);
                next.setPrev(previousNode);
                LinkedEntry before = entry.left;
                java.util.Objects.requireNonNull(before);
                LinkedEntry after = entry.right;
                java.util.Objects.requireNonNull(after);
                before.right = after;
                after.left = before;
                this.size--;
                this.modCount++;
                return true;
            }
            previousInBucket = entry;
            entry = entry.parent;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * As the sentinel node, the set's next is its first entry and its prev is its last entry; this
     * is how appends and iteration reach the two ends.
     */
    @Override
    public final LinkedNode2 getNext() {
        return this.head;
    }

    @Override
    public final void setNext(LinkedNode2 node) {
        this.head = node;
    }

    @Override
    public final void setPrev(LinkedNode2 node) {
        this.tail = node;
    }
}
