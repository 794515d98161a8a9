package valvovia;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Kind 0 yields at most one value, read from a map entry. Kind 1 walks any Java array through
 * reflection, so primitive arrays work too, with boxed values.
 */
public final class ElementIterator implements Iterator {
    public final int kind;
    // a ValueHolder2 for kind 0, an array for kind 1
    public final Object source;
    public int index;

    public ElementIterator(ValueHolder2 valueHolder2) {
        this.kind = 0;
        this.source = valueHolder2;
    }

    public ElementIterator(Object obj) {
        this.kind = 1;
        this.source = obj;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Kind 0 has a next value only while index is 0 and the key is still in the
                // owner's map.
                if (this.index == 0) {
                    ValueHolder2 valueHolder2 = (ValueHolder2) this.source;
                    if (valueHolder2.owner.map.containsKey(valueHolder2.key)) {
                        return true;
                    }
                }
                return false;
            default:
                return this.index < Array.getLength(this.source);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // After its single value, index becomes 1, the state remove checks for.
                this.index++;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.source;
                return valueHolder2.owner.map.get(valueHolder2.key);
            default:
                int i = this.index;
                this.index++;
                return Array.get(this.source, i);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                // remove is meant only right after next. Setting index to -1 then makes hasNext
                // false for good.
                ChannelReceiveLoop.checkRemove(this.index == 1);
                this.index = -1;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.source;
                valueHolder2.owner.map.remove(valueHolder2.key);
                return;
            default:
                // An array has a fixed length, so removal is never supported.
                throw new UnsupportedOperationException("cannot remove items from an array");
        }
    }
}
