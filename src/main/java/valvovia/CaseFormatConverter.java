/*
 * Converts strings between two Guava case formats in both directions: the forward pass maps from
 * the source format to the target, and the backward pass maps the other way. Equality, hashing and
 * the text form depend only on the pair of formats, so converters built from the same pair are
 * interchangeable.
 */
package valvovia;

import com.google.common.base.CaseFormat;
import com.google.common.base.Converter;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class CaseFormatConverter extends Converter implements Serializable {
    private static final long serialVersionUID = 0;

    public final CaseFormat sourceFormat;
    public final CaseFormat targetFormat;

    public CaseFormatConverter(CaseFormat sourceFormat, CaseFormat targetFormat) {
        this.sourceFormat = Preconditions.checkNotNull(sourceFormat);
        this.targetFormat = Preconditions.checkNotNull(targetFormat);
    }

    @Override
    public final Object doForward(Object o) {
        // The raw Converter type hands over an Object, so any input that is not a String fails
        // here with a ClassCastException.
        String s = (String) o;
        return sourceFormat.to(targetFormat, s);
    }

    @Override
    public final Object doBackward(Object o) {
        String s = (String) o;
        return targetFormat.to(sourceFormat, s);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CaseFormatConverter) {
            CaseFormatConverter that = (CaseFormatConverter) object;
            return this.sourceFormat.equals(that.sourceFormat) && this.targetFormat.equals(that.targetFormat);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return sourceFormat.hashCode() ^ targetFormat.hashCode();
    }

    @Override
    public String toString() {
        return sourceFormat + ".converterTo(" + targetFormat + ")";
    }
}
