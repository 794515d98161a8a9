/*
 * Immutable carrier that keeps a view, a float x and y position and a callback together for later
 * use.
 */
package valvovia;

import android.view.View;

public final class ViewPositionHolder {
    public final View view;
    public final float x;
    public final float y;
    public final ViewPositionCallback callback;

    public ViewPositionHolder(View view, float f, float f2, ViewPositionCallback callback) {
        this.view = view;
        this.x = f;
        this.y = f2;
        this.callback = callback;
    }
}
