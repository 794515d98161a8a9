/*
 * Holds a view with its layout position, current offset and pending offset as public mutable ints,
 * all starting at zero.
 */
package valvovia;

import android.view.View;

public final class ViewOffsetHelper2 {

    public final View view;
    public int layoutTop;

    public int layoutLeft;

    public int offsetTop;
    public int offsetLeft;
    public int pendingLeftOffset;
    public int pendingTopOffset;

    public ViewOffsetHelper2(View view) { this.view = view;  }
}
