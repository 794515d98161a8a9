/*
 * Presents a map entry whose value is a protobuf LazyField as an entry whose value is the resolved
 * message. kind selects the classes: 0 uses com.google.protobuf, and any other value uses those
 * under kotlin.reflect.jvm.internal.impl.protobuf. Each accessor reads entry, so it must be
 * assigned before the first call.
 */
package valvovia;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    /**
     * The constructor does not set this field; it must be assigned before use and may be
     * reassigned later.
     */
    public Map.Entry entry;
    public final int kind;

    public LazyFieldEntry(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        int kind = this.kind;
        Map.Entry entry = this.entry;
        // Both kinds return the wrapped key unchanged.
        switch (kind) {
            case 0:
                return entry.getKey();
            default:
                return entry.getKey();
        }
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        int kind = this.kind;
        Map.Entry entry = this.entry;
        switch (kind) {
            case 0:
                LazyField lazyField = ((LazyField) entry.getValue());
                // A null LazyField yields null instead of an exception.
                return lazyField == null ? null : lazyField.getValue();
            default:
                kotlin.reflect.jvm.internal.impl.protobuf.LazyField value = (kotlin.reflect.jvm.internal.impl.protobuf.LazyField) entry.getValue();
                return value == null ? null : value.getValue();
        }
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        int kind = this.kind;
        Map.Entry entry = this.entry;
        switch (kind) {
            case 0:
                // Only MessageLite values are accepted. Anything else, null included, throws
                // IllegalArgumentException; otherwise the result of LazyField.setValue is
                // returned.
                if (obj instanceof MessageLite) {
                    return ((LazyField) entry.getValue()).setValue((MessageLite) obj);
                }
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            default:
                if (obj instanceof kotlin.reflect.jvm.internal.impl.protobuf.MessageLite) {
                    return ((kotlin.reflect.jvm.internal.impl.protobuf.LazyField) entry.getValue()).setValue((kotlin.reflect.jvm.internal.impl.protobuf.MessageLite) obj);
                }
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }
}
