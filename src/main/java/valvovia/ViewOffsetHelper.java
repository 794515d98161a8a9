/*
 * Repositions a view to initialLeft and to initialTop plus targetTop.
 */
package valvovia;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int initialTop;
    public int initialLeft;
    public int targetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int targetTop = this.targetTop;
        View view = this.view;
        // Shifts the view by the gap to initialTop + targetTop; for example, initialTop 10,
        // current top 15 and targetTop 20 give +15, so the view lands at 30.
        ViewCompat.offsetTopAndBottom(view, targetTop - (view.getTop() - this.initialTop));
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.initialLeft));
    }
}
