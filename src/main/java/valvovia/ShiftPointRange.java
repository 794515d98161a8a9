/*
 * Value type for a pair of step indices and a stepped interpolation fraction, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package valvovia;

public final class ShiftPointRange {
    public final int fromStepIndex;
    public final int toStepIndex;
    public final float steppedInterpolation;

    public ShiftPointRange(int fromStepIndex, int toStepIndex, float steppedInterpolation) {
        this.fromStepIndex = fromStepIndex;
        this.toStepIndex = toStepIndex;
        this.steppedInterpolation = steppedInterpolation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftPointRange)) {
            return false;
        }
        ShiftPointRange shiftPointRange = (ShiftPointRange) obj;
        if (this.fromStepIndex != shiftPointRange.fromStepIndex) {
            return false;
        }
        if (this.toStepIndex != shiftPointRange.toStepIndex) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, matching
        // Float.hashCode.
        return Float.compare(this.steppedInterpolation, shiftPointRange.steppedInterpolation) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds fromStepIndex times 31 with toStepIndex through the helper, then adds the float's
        // hash, so equal values give equal hashes.
        return Float.hashCode(this.steppedInterpolation) + ComposeGroupHelper.hashCombine(this.toStepIndex, Integer.hashCode(this.fromStepIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShiftPointRange(fromStepIndex=");
        sb.append(this.fromStepIndex);
        sb.append(", toStepIndex=");
        sb.append(this.toStepIndex);
        sb.append(", steppedInterpolation=");
        // The interpolation value and the closing ')' are passed to the helper, which returns the
        // finished string.
        return PathHelpers2.appendFloatAndChar(sb, this.steppedInterpolation, ')');
    }
}
