/*
 * Gesture listener that forwards detector callbacks to the ViewGroup it wraps, with mode choosing
 * how the view is treated. Mode 0 expects a TimePickerView and passes each double tap to the
 * listener in its j field. Mode 1 expects a RefreshLayout: it records each down event in T, and on
 * scroll clears T, passes the first event to h and returns h's result. Other modes fall back to
 * the SimpleOnGestureListener defaults.
 */
package valvovia;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.timepicker.TimePickerView;

import ru.evtatia.sdk.gui.widget.RefreshLayout;

public final class GestureForwarder extends GestureDetector.SimpleOnGestureListener {

    public final ViewGroup view;
    public final int mode;

    public GestureForwarder(ViewGroup view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (this.mode == 0) {
            TimePickerView timePicker = (TimePickerView) this.view;
            DoubleTapListener listener = timePicker.j;
            // With no listener, false is returned so the detector treats the tap as unhandled.
            if (listener == null) {
                return false;
            }
            listener.onDoubleTap();
            return true;
        } else {
            return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // The down event stays in T only until the next scroll, which clears it.
        if (this.mode == 1) {
            ((RefreshLayout) this.view).T = event;
        }
        return super.onDown(event);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (this.mode == 1) {
            RefreshLayout refresh = (RefreshLayout) this.view;
            refresh.T = null;
            dx = Math.abs(dx);
            float ady = Math.abs(dy);
            boolean consumed;
            // Larger horizontal movement calls h with false; otherwise h gets true, but only when
            // dy is negative, e.g. dx=3, dy=-8 calls h(e1, true) while dx=3, dy=8 returns false
            // without calling h; equal magnitudes take the vertical branch.
            if (dx > ady) {
                consumed = refresh.h(e1, false);
            } else {
                consumed = dy < 0 && refresh.h(e1, true);
            }
            return consumed;
        } else {
            return super.onScroll(e1, e2, dx, dy);
        }
    }
}
