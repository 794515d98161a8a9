/*
 * Keeps one shared instance: readResolve replaces any deserialized copy with INSTANCE, so identity
 * comparisons still hold.
 */
package valvovia;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
