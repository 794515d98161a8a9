/*
 * Offers static wrappers that forward arguments unchanged to Android APIs for display cutouts,
 * decor fitting and content capture. The cutout and window calls exist from Android 11 and content
 * capture from Android 10, so calls belong behind an SDK check.
 */
package valvovia;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;

public abstract class SystemUiCompat {
    /**
     * The bounding rectangles are passed per side in the order left, top, right, bottom.
     */
    public static DisplayCutout createDisplayCutout(Insets safeInsets, Rect boundLeft, Rect boundTop, Rect boundRight, Rect boundBottom, Insets waterfallInsets) {
        return new DisplayCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom, waterfallInsets);
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
