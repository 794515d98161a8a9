package valvovia;

import java.util.Map;
import java.util.Objects;

/**
 * Base for map entries: equality, hash code and text follow the key and value as the Map.Entry
 * contract sets them, so an entry equals any other Map.Entry with equal key and value.
 */
public abstract class AbstractMapEntry implements Map.Entry {

    /**
     * The subclasses pass a kind number; the base keeps no state, so it changes nothing here.
     */
    public AbstractMapEntry(int kind) {
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) other;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
