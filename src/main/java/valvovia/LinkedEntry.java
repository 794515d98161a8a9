/*
 * A keyed entry that can sit in a tree, through its parent, left and right links and a fixed
 * priority, and at the same time in a doubly linked list through next and previous.
 */
package valvovia;

import java.util.Objects;

public final class LinkedEntry extends ReadOnlyEntry implements LinkedNode2 {
    public LinkedEntry left;
    public LinkedNode2 next;
    public LinkedNode2 previous;
    public final int priority;
    public LinkedEntry right;
    public LinkedEntry parent;

    public LinkedEntry(Object key, Object value, int priority, LinkedEntry parent) {
        super(key, value);
        this.priority = priority;
        this.parent = parent;
    }

    @Override // valvovia.LinkedNode2
    public final LinkedNode2 getNext() {
        // getNext throws NullPointerException until a next node has been set, so an entry must be
        // linked before it is walked.
        LinkedNode2 node = this.next;
        Objects.requireNonNull(node);
        return node;
    }

    @Override // valvovia.LinkedNode2
    public final void setNext(LinkedNode2 node) {
        this.next = node;
    }

    @Override // valvovia.LinkedNode2
    public final void setPrevious(LinkedNode2 node) {
        this.previous = node;
    }
}
