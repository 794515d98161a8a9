/*
 * Node of a map that keeps its entries both in a tree, through parent, left and right, and in a
 * circular doubly linked list, through next and prev. A header node built by the one-argument
 * constructor has a null key and links to itself. Each keyed node links itself into the list when
 * constructed. Equality and hashing follow the Map.Entry rules for key and value, treating null as
 * a value of its own.
 */
package valvovia;

import java.util.Map;

public final class LinkedEntry2 implements Map.Entry {
    public LinkedEntry2 left;
    public final boolean allowsNullValues;
    public final Object key;
    public LinkedEntry2 next;
    public LinkedEntry2 parent;
    public LinkedEntry2 prev;
    public LinkedEntry2 right;
    public int size;
    public Object value;

    public LinkedEntry2( boolean allowsNullValues) {
        this.key = null;
        this.allowsNullValues = allowsNullValues;
        // A lone header is its own neighbour in both directions, so splicing needs no null checks.
        this.next = this;
        this.prev = this;
    }

    public LinkedEntry2( boolean allowsNullValues,
            LinkedEntry2 parent, Object key, LinkedEntry2 next,
            LinkedEntry2 prev) {
        this.parent = parent;
        this.key = key;
        this.allowsNullValues = allowsNullValues;
        this.size = 1;
        this.next = next;
        this.prev = prev;
        // Splices this node between prev and next. For example, with header H alone, a new node N
        // built with next = H and prev = H sets H.next = N and H.prev = N.
        prev.next = this;
        next.prev = this;
    }

    @Override // java.util.Map.Entry
    public final boolean equals( Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object ownKey = this.key;
        if (ownKey == null) {
            if (entry.getKey() != null) {
                return false;
            }
        } else if (!ownKey.equals(entry.getKey())) {
            return false;
        }
        Object ownValue = this.value;
        if (ownValue == null) {
            if (entry.getValue() != null) {
                return false;
            }
        } else if (!ownValue.equals(entry.getValue())) {
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object ownKey = this.key;
        Object ownValue = this.value;
        // XOR of the value and key hashes, with null counting as 0, so entries that are equal
        // under equals above hash alike.
        return (ownValue != null ? ownValue.hashCode() : 0) ^ (ownKey == null ? 0 : ownKey.hashCode());
    }

    @Override // java.util.Map.Entry
    public final Object setValue( Object newValue) {
        // Null is refused only when the node was built without allowsNullValues; the previous
        // value is returned either way.
        if (newValue == null && !this.allowsNullValues) {
            throw new NullPointerException("value == null");
        }
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
