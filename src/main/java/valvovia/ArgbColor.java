/*
 * Immutable wrapper for one packed ARGB int, with shared opaque-black and all-zero transparent
 * constants.
 */
package valvovia;

import androidx.core.view.ViewCompat;

public final class ArgbColor extends BaseColor {

    public static final ArgbColor BLACK = new ArgbColor(ViewCompat.MEASURED_STATE_MASK);

    public static final ArgbColor TRANSPARENT = new ArgbColor(0);
    public final int argb;

    public ArgbColor(int argb) {
        this.argb = argb;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Zero-padded to eight lowercase hex digits, so BLACK prints as #ff000000.
        return String.format("#%08x", Integer.valueOf(this.argb));
    }
}
