/*
 * Presents another map entry under a different key. The key is fixed at construction, while value
 * reads and writes go through to the wrapped entry.
 */
package valvovia;

import java.util.Map;

public final class KeyOverrideEntry implements Map.Entry {
    public final Map.Entry entry;
    public final Object key;
    
    public KeyOverrideEntry(Map.Entry entry, Object key) {
        this.key = key;
        this.entry = entry;
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        return this.entry.getValue();
    }
    
    @Override
    public final Object setValue(Object obj) {
        // rejects null values
        obj.getClass();
        return this.entry.setValue(obj);
    }
}
