/*
 * Converts between dp and sp by one constant factor: sp is dp divided by fontScale, and dp is sp
 * multiplied by it. With fontScale 1.5, 24 dp becomes 16 sp and back.
 */
package valvovia;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public final float convertDpToSp(float value) {
        return value / this.fontScale;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public final float convertSpToDp(float value) {
        return value * this.fontScale;
    }

    /**
     * Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which agrees with
     * Float.hashCode below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScaleConverter)) {
            return false;
        }
        return Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    public final String toString() {
        return PathHelpers2.appendFloatAndChar(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
