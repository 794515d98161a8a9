/*
 * Passes a popup, its anchor view, a vertical offset and a flag straight to
 * PopupWindow.getMaxAvailableHeight, returning that height unchanged.
 */
package valvovia;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowHelper {
    @DoNotInline
    public static int getMaxAvailableHeightCompat(PopupWindow popupWindow, View view, int offsetY, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(view, offsetY, ignoreBottomDecorations);
    }
}
