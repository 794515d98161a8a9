/*
 * Static helpers that each forward one call to a platform window-insets API. Two set, on a
 * WindowInsets.Builder, an insets type's insets that ignore visibility and its visibility; the
 * third calls setSystemBarsAppearance with an appearance of 0 and a mask of 0.
 */
package valvovia;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    public static void setIgnoringVisibilityInset(WindowInsets.Builder builder, int type, Insets inset) {
        builder.setInsetsIgnoringVisibility(type, inset);
    }

    public static void setVisibleNavigation(WindowInsets.Builder builder, int type, boolean visible) {
        builder.setVisible(type, visible);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }
}
