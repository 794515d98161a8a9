/*
 * Routes touches that start inside a given rectangle to a delegate view. A DOWN inside bounds sets
 * delegateTargeted, and later MOVE, UP and CANCEL events are forwarded while it stays set, with
 * CANCEL clearing it. Forwarded events are shifted into the delegate's coordinates by subtracting
 * the origin of targetBounds. An event counted as a hit but outside targetBounds is placed at the
 * view's center instead.
 */
package valvovia;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public boolean delegateTargeted;
    public final int touchSlop;
    public final Rect bounds;
    /**
     * bounds grown by touchSlop on every side, so a finger that drifts slightly past the edge
     * after DOWN still counts as a hit. For example, a slop of 8 turns (0,0,100,40) into
     * (-8,-8,108,48).
     */
    public final Rect slopBounds;
    /**
     * The delegate's rectangle in the same coordinates as incoming events; its left and top are
     * subtracted when mapping.
     */
    public final Rect targetBounds;
    public final View delegateView;

    public ExpandedTouchDelegate(View view, Rect rect, Rect rect2) {
        super(rect, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.bounds = new Rect();
        this.slopBounds = new Rect();
        this.targetBounds = new Rect();
        this.bounds.set(rect);
        Rect rect3 = this.slopBounds;
        rect3.set(rect);
        int i = -this.touchSlop;
        rect3.inset(i, i);
        this.targetBounds.set(rect2);
        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean sendToDelegate;
        boolean hit;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        // Action codes: 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL, and any other action is never
        // forwarded.
        if (action != 0) {
            if (action != 1 && action != 2) {
                if (action != 3) {
                    sendToDelegate = false;
                    hit = true;
                } else {
                    sendToDelegate = this.delegateTargeted;
                    this.delegateTargeted = false;
                    hit = true;
                }
            } else if (this.delegateTargeted && !this.slopBounds.contains(x, y)) {
                sendToDelegate = this.delegateTargeted;
                hit = false;
            } else {
                sendToDelegate = this.delegateTargeted;
                hit = true;
            }
        } else if (this.bounds.contains(x, y)) {
            this.delegateTargeted = true;
            sendToDelegate = true;
            hit = true;
        } else {
            sendToDelegate = false;
            hit = true;
        }
        if (!sendToDelegate) {
            return false;
        }
        View view = this.delegateView;
        Rect rect = this.targetBounds;
        // Touches inside the slop area but outside the target rectangle land on the view's center
        if (hit && !rect.contains(x, y)) {
            motionEvent.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            return view.dispatchTouchEvent(motionEvent);
        }
        motionEvent.setLocation(x - rect.left, y - rect.top);
        return view.dispatchTouchEvent(motionEvent);
    }
}
