/*
 * List multimap whose per-key collections come from a Supplier. createCollection asks factory for
 * a fresh list each time a key needs one. Custom serialization writes the factory and the backing
 * map after the default fields, and reads them back in the same order.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SupplierListMultimap extends AbstractMultimapBase2 {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    /**
     * Transient because writeObject writes it explicitly. The constructor leaves it null, so it
     * must be set before createCollection runs.
     */
    public transient Supplier<? extends List<Object>> factory;

    @Override
    public final Map createAsMap() {
        return defaultAsMap();
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        Object readObject = stream.readObject();
        // Both objects must be non-null; a stream missing either one fails here with
        // NullPointerException.
        Objects.requireNonNull(readObject);
        this.factory = (Supplier) readObject;
        Object readObject2 = stream.readObject();
        Objects.requireNonNull(readObject2);
        setMap((Map) readObject2);
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(this.factory);
        stream.writeObject(this.map);
    }

    @Override
    public final Set createKeySet() {
        return defaultKeySet();
    }

    @Override
    public final Collection createCollection() {
        return this.factory.get();
    }

    public SupplierListMultimap(Map map) {
        super(map);
    }
}
