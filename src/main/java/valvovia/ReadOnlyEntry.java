/*
 * Immutable map entry that holds a fixed key and value. The getters return them directly, and
 * setValue always throws UnsupportedOperationException, so the pair cannot be changed through the
 * entry.
 */
package valvovia;

import java.io.Serializable;

public class ReadOnlyEntry extends AbstractMapEntry implements Serializable {
    private static final long serialVersionUID = 0;

    public final Object key;

    public final Object value;

    public ReadOnlyEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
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
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
