/*
 * Map entry that sits both in a circular doubly linked list through next and prev and in a tree
 * through parent, left, right and height. Key and hash are fixed at creation; value can change.
 * The no-argument constructor makes a list header that links to itself. The other constructor
 * splices the new entry between the given prev and next. equals and hashCode follow the Map.Entry
 * contract on key and value.
 */
package valvovia;

import java.util.Map;

public final class LinkedHashEntry implements Map.Entry {
    public final Object key;
    public Object value;
    public final int hash;
    public LinkedHashEntry next;
    public LinkedHashEntry prev;

    public LinkedHashEntry parent;
    public LinkedHashEntry left;
    public LinkedHashEntry right;
    public int height;

    /**
     * Create the header entry.
     */
    public LinkedHashEntry() {
        key = null;
        hash = -1;
        // A self-linked header stands for an empty list, so splicing never meets a null neighbour.
        next = prev = this;
    }

	public LinkedHashEntry(LinkedHashEntry parent, Object key, int hash, LinkedHashEntry next, LinkedHashEntry prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        // A new entry has no children yet, so its height starts at 1.
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) o;
            return (key == null ? that.getKey() == null : key.equals(that.getKey()))
                    && (value == null ? that.getValue() == null : value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
