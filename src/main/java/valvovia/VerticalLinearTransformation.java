/*
 * Models a vertical line x = verticalX as a Guava LinearTransformation. Since no y can be derived
 * from an x, slope and transform throw IllegalStateException, while isVertical reports true and
 * isHorizontal false. inverse returns a HorizontalLinearTransformation built from 0.0, verticalX
 * and this, creating it once and caching it in cachedInverse.
 */
package valvovia;

import com.google.common.math.LinearTransformation;

public final class VerticalLinearTransformation extends LinearTransformation {

    public HorizontalLinearTransformation cachedInverse;
    public final double verticalX;

    /**
     * Pre-links an existing inverse, so inverse() returns it without building a new one.
     */
    public VerticalLinearTransformation(double x, HorizontalLinearTransformation horizontalLinearTransformation) {
        this.verticalX = x;
        this.cachedInverse = horizontalLinearTransformation;
    }

    @Override // com.google.common.math.LinearTransformation
    public final LinearTransformation inverse() {
        HorizontalLinearTransformation horizontalLinearTransformation = this.cachedInverse;
        if (horizontalLinearTransformation != null) {
            return horizontalLinearTransformation;
        }
        HorizontalLinearTransformation horizontalLinearTransformation2 = new HorizontalLinearTransformation(0.0d, this.verticalX, this);
        this.cachedInverse = horizontalLinearTransformation2;
        return horizontalLinearTransformation2;
    }

    @Override // com.google.common.math.LinearTransformation
    public final boolean isHorizontal() {
        return false;
    }

    @Override // com.google.common.math.LinearTransformation
    public final boolean isVertical() {
        return true;
    }

    @Override // com.google.common.math.LinearTransformation
    public final double slope() {
        throw new IllegalStateException();
    }

    @Override // com.google.common.math.LinearTransformation
    public final double transform(double x) {
        throw new IllegalStateException();
    }

    /**
     * Leaves cachedInverse null, so the first inverse() call creates it.
     */
    public VerticalLinearTransformation(double x) {
        this.verticalX = x;
        this.cachedInverse = null;
    }

    @Override // com.google.common.math.LinearTransformation
    public final String toString() {
        // %g uses six significant digits, so a verticalX of 2.5 prints as x = 2.50000.
        return String.format("x = %g", Double.valueOf(this.verticalX));
    }
}
