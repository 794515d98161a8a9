/*
 * Walks the entries of a CLObject in index order, casting each element of its list to CLKey.
 */
package valvovia;

import androidx.constraintlayout.core.parser.CLKey;
import androidx.constraintlayout.core.parser.CLObject;

import java.util.Iterator;

public final class CLObjectKeyIterator implements Iterator {
    public CLObject object;
    public int index = 0;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.object.size();
    }

    @Override // java.util.Iterator
    public final Object next() {
        CLKey key = (CLKey) this.object.d.get(this.index);
        this.index++;
        return key;
    }
}
