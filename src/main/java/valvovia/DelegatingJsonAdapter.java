/*
 * Moshi adapter placeholder that forwards reads and writes to a delegate assigned later through
 * the public field, so the adapter can be handed out before the real one exists. Until delegate is
 * set, fromJson and toJson throw IllegalStateException, while toString falls back to Object's
 * form.
 */
package valvovia;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class DelegatingJsonAdapter extends JsonAdapter {
    public final String name;
    /**
     * Must be assigned before any read or write; it is left mutable so it can be filled after
     * construction.
     */
    public JsonAdapter delegate;
    public final Object instance;
    public final Type type;

    public DelegatingJsonAdapter(Object instance, Type type, String name) {
        this.instance = instance;
        this.type = type;
        this.name = name;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        if (delegate == null) {
            throw new IllegalStateException("JsonAdapter isn't ready");
        }
        return delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        if (delegate == null) {
            throw new IllegalStateException("JsonAdapter isn't ready");
        }
        delegate.toJson(writer, value);
    }

    @Override
    public final String toString() {
        if (delegate != null) {
            return delegate.toString();
        }
        return super.toString();
    }
}
