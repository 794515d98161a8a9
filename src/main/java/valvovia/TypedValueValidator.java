/*
 * A single class serves both as a DivKit value validator and as an image-preload callback.
 * validatorType picks which numeric check isValid runs. Each check casts the value to Long or
 * Double, so a value of the wrong type, or null, throws instead of returning false. finish ignores
 * validatorType and forwards its flag unchanged.
 */
package valvovia;

import com.yandex.div.core.view2.DivImagePreloader;
import com.yandex.div.core.view2.DivImagePreloaderKt;
import com.yandex.div.internal.parser.ValueValidator;

public final class TypedValueValidator implements ValueValidator, DivImagePreloader.Callback {

    /**
     * Any int without a matching case, such as 13, 29 or -1, uses the default branch.
     */
    public final int validatorType;

    public TypedValueValidator(int i) {
        this.validatorType = i;
    }

    // Each validator type checks its value against a fixed numeric range.
    @Override
    public final boolean isValid(Object obj) {
        // Starts true: a passing case leaves it true, and a failing case clears it before
        // returning.
        boolean z = true;
        // Non-negative long for 0, 1, 3, 4, 6, 7, 8, 11, 12, 16, 18, 20, 21, 23 and 26; double in
        // [0, 1] for 2, 5, 9, 10, 15, 19 and 27; positive double for 14 and 17; positive long for
        // 22, 24 and 25; long in [0, 360] for 28; everything else goes to the default branch.
        switch (this.validatorType) {
            case 0:
                // Zero is valid and -1 is not; a Double passed here throws ClassCastException.
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 2:
                // Inclusive unit interval: 0.0 and 1.0 pass, while 1.0001 and -0.0001 fail; NaN
                // fails both comparisons and is rejected.
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 3:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 4:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 5:
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 6:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 7:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 8:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 9:
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 10:
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 11:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 12:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 14:
                // Strictly positive: 0.0 fails and 0.001 passes.
                if (((Double) obj).doubleValue() > 0.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 15:
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 16:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 17:
                if (((Double) obj).doubleValue() > 0.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 18:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 19:
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 20:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 21:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 22:
                // Strictly positive, written as a rejection of values at or below zero: 0 fails
                // and 1 passes.
                if (((Long) obj).longValue() <= 0) {
                    z = false;
                }
                return z;
            case 23:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 24:
                if (((Long) obj).longValue() <= 0) {
                    z = false;
                }
                return z;
            case 25:
                if (((Long) obj).longValue() <= 0) {
                    z = false;
                }
                return z;
            case 26:
                if (((Long) obj).longValue() >= 0) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 27:
                if (((Double) obj).doubleValue() >= 0.0d && ((Double) obj).doubleValue() <= 1.0d) {
                    break;
                } else {
                    z = false;
                }
                return z;
            case 28:
                // The only long check with an upper bound: 0 and 360 pass, while -1 and 361 fail.
                if (((Long) obj).longValue() >= 0 && ((Long) obj).longValue() <= 360) {
                    break;
                } else {
                    z = false;
                }
                return z;
            default:
                // Casts to Double, so types without a case must be given Doubles, and rejects
                // values at or below zero.
                if (((Double) obj).doubleValue() <= 0.0d) {
                    z = false;
                }
                return z;
        }
        // Reached only through a break, which happens only when the check passed, so this returns
        // true.
        return z;
    }

    @Override
    public final void finish(boolean z) {
        // Preload completion goes straight through, whatever the validator type.
        DivImagePreloaderKt.a(z);
    }
}
