/*
 * A node of a circular doubly linked list; a new node points both next and pre at itself.
 */
package valvovia;

import java.util.ArrayList;

public final class LinkedNode {

    public ArrayList items;

    public LinkedNode next = this;

    public LinkedNode pre = this;

    public final Object value;

    public LinkedNode(ElementData elementData) {
        this.value = elementData;
    }
}
