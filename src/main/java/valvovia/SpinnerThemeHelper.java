/*
 * Sets a spinner adapter's drop-down theme only when it differs from the current one.
 */
package valvovia;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

public abstract class SpinnerThemeHelper {
    @DoNotInline
    public static void applyDropDownViewTheme(@NonNull ThemedSpinnerAdapter themedSpinnerAdapter, @Nullable Resources.Theme theme) {
        // ObjectsCompat.equals treats two nulls as equal, so passing null when no theme is set
        // makes no call.
        if (ObjectsCompat.equals(themedSpinnerAdapter.getDropDownViewTheme(), theme)) {
            return;
        }
        themedSpinnerAdapter.setDropDownViewTheme(theme);
    }
}
