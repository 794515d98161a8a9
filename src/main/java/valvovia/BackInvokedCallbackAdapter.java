/*
 * Adapts one of several kinds of back-handling object to the platform OnBackInvokedCallback; the
 * constructor stores a target and an integer mode, and onBackInvoked picks the call to make on the
 * target by that mode.
 */
package valvovia;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int mode;
    public final Object target;
    
    public BackInvokedCallbackAdapter(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    public final void onBackInvoked() {
        // Mode and target must agree, or the cast throws ClassCastException; any mode other than 0
        // to 2 takes the default branch.
        switch (this.mode) {
            case 0: {
                ((androidx.appcompat.app.d_2)this.target).u();
                break;
            }
            case 1: {
                ((MaterialBackHandler)this.target).handleBackInvoked();
                break;
            }
            case 2: {
                ((Runnable)this.target).run();
                break;
            }
            default: {
                yads.ja2.a((yads.ja2)this.target);
                break;
            }
        }
    }
}
