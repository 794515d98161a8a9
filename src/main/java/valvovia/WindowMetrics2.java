/*
 * Singleton that computes how much of the display height a window's visible frame leaves, using
 * the default display's metrics and the decor view's visible display frame.
 */
package valvovia;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class WindowMetrics2 {

    public static final WindowMetrics2 INSTANCE = new WindowMetrics2();

    @DoNotInline
    public final int getContentHeight(@NotNull Window window) {
        // For example, a height of 2400 with frame top 80 and bottom 2400 gives 2320; a bottom of
        // 2450 would also subtract the 50 pixels past the screen, giving 2270.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        // Screen height minus the frame's top offset and any part of the frame below the screen
        return heightPixels - (top + (bottom > heightPixels ? bottom - heightPixels : 0));
    }
}
