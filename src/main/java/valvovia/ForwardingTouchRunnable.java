/*
 * A Runnable built around an appcompat ForwardingListener. Kind 0 asks the parent of the
 * listener's view e to stop intercepting touch events. Any other kind tries to start forwarding
 * from that view.
 */
package valvovia;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ForwardingListener;

public final class ForwardingTouchRunnable implements Runnable {
    public final int kind;
    public final ForwardingListener listener;

    public ForwardingTouchRunnable(ForwardingListener forwardingListener, int kind) {
        this.kind = kind;
        this.listener = forwardingListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long uptimeMillis;
        switch (this.kind) {
            case 0: {
                ForwardingListener forwardingListener = this.listener;
                ViewParent parent = forwardingListener.e.getParent();
                // A view that is not attached has no parent, in which case the request is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                ForwardingListener forwardingListener = this.listener;
                forwardingListener.a();
                View src = forwardingListener.e;
                // Forwarding only starts when the view is enabled, is not long-clickable and
                // onForwardingStarted returns true; otherwise the run ends here.
                if (src.isEnabled() && !src.isLongClickable() && forwardingListener.onForwardingStarted()) {
                    src.getParent().requestDisallowInterceptTouchEvent(true);
                    uptimeMillis = SystemClock.uptimeMillis();
                    // action 3 is ACTION_CANCEL
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    src.onTouchEvent(obtain);
                    obtain.recycle();
                    // h is set only on this path, after the cancel event has been delivered.
                    forwardingListener.h = true;
                    return;
                }
                return;
            }
        }
    }
}
