/*
 * Turns touch drags into a two-axis angular offset for a spherical view. onTouch feeds every event
 * to a GestureDetector that calls back into this object. onDown records the start point, and
 * onScroll turns the movement since the last point into an offset change, rotated by the current
 * device angle, then reports the offset to the ScrollListener. Single taps become clicks on the
 * listener's view. The orientation callback updates the angle through a volatile field so the
 * gesture callbacks see its latest value.
 */
package valvovia;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.exoplayer.video.spherical.OrientationListener$Listener;

public final class TouchRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationListener$Listener {
    public final PointF lastTouch;
    public final PointF offset;
    public volatile float offsetVel;
    /**
     * Pixel deltas are divided by this value, so a 50 px drag changes the offset by 2.
     */
    public final float sensitivity;
    public final ScrollListener scrollListener;
    public final GestureDetector gestureDetector;

    public TouchRotationListener(Context context, ScrollListener scrollListener) {
        PointF pointF = new PointF();
        this.lastTouch = pointF;
        PointF pointF2 = new PointF();
        this.offset = pointF2;
        this.scrollListener = scrollListener;
        this.sensitivity = 25.0f;
        this.gestureDetector = new GestureDetector(context, this);
        // This angle is in use until the first orientation callback. At pi, cos is -1 and sin is
        // about 0, so a 50 px rightward drag raises offset.x by 2 and a 50 px downward drag lowers
        // offset.y by 2.
        this.offsetVel = 3.1415927f;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent ev) {
        this.lastTouch.set(ev.getX(), ev.getY());
        // Returning true makes the detector keep tracking the gesture, so scroll callbacks follow.
        return true;
    }

    @Override // androidx.media3.exoplayer.video.spherical.OrientationListener$Listener
    public final void onOrientationChange(float[] deviceOrientationMatrix, float headingDegrees) {
        // The negated value is later passed to Math.cos and Math.sin, which take radians.
        this.offsetVel = -headingDegrees;
    }

    // Rotates the drag by the current device angle and keeps the vertical offset within +/-45.
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Deltas are measured from the previously recorded point rather than from distanceX and
        // distanceY, and the point is updated right after.
        float x2 = (e2.getX() - this.lastTouch.x) / this.sensitivity;
        float y = (e2.getY() - this.lastTouch.y) / this.sensitivity;
        this.lastTouch.set(e2.getX(), e2.getY());
        float g = this.offsetVel;
        float g6 = (float) Math.cos(g);
        float g7 = (float) Math.sin(g);
        PointF pointF = this.offset;
        // Rotates the drag vector (x2, y) by the stored angle. The x part is subtracted, so the
        // horizontal direction is inverted relative to the vertical one.
        pointF.x -= (g6 * x2) - (g7 * y);
        pointF.y += (g7 * x2) + (g6 * y);
        pointF.y = Math.max(-45.0f, Math.min(45.0f, pointF.y));
        ScrollListener scrollListener = this.scrollListener;
        // The listener gets the shared PointF itself, so it sees any later changes unless it
        // copies the values.
        scrollListener.onScrollChange(this.offset);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent ev) {
        return this.scrollListener.view.performClick();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // The detector's return value decides whether the view treats the touch as consumed.
        return this.gestureDetector.onTouchEvent(event);
    }
}
