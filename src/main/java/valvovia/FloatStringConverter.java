/*
 * Guava Converter between decimal text and Float, shared as one serializable instance; the forward
 * direction uses Float.valueOf and the backward direction Float.toString.
 */
package valvovia;

import com.google.common.base.Converter;

import java.io.Serializable;

public final class FloatStringConverter extends Converter<String, Float> implements Serializable {
    public static final FloatStringConverter INSTANCE = new FloatStringConverter();
    private static final long serialVersionUID = 1;

    /**
     * Deserialization returns the shared instance rather than a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override // com.google.common.base.Converter
    public final String doBackward(Float value) {
        return value.toString();
    }

    @Override // com.google.common.base.Converter
    public final Float doForward(String value) {
        // Throws NumberFormatException on unparsable text such as "abc"; "1.5" gives 1.5f.
        return Float.valueOf(value);
    }

    @Override // com.google.common.base.Converter
    public final String toString() {
        return "Floats.stringConverter()";
    }
}
