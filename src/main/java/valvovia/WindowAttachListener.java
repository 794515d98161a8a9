/*
 * Registers itself for attach-state changes at construction, then adds its global-layout listener
 * on attach and removes it on detach. registered guards against adding twice or removing when not
 * added. If the view is already attached at construction, no attach callback follows, so the
 * constructor adds the layout listener itself.
 */
package valvovia;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

// Invokes the callback on every global layout while the view is attached to a window.
public final class WindowAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0 callback;

    public final View view;

    public WindowAttachListener(View view, Function0 function0) {
        this.view = view;
        this.callback = function0;
        view.addOnAttachStateChangeListener(this);
        // registered is still false at this point, so only attachment decides.
        if (this.registered || !view.isAttachedToWindow()) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.registered = true;
    }

    public boolean registered;

    @Override
    public final void onGlobalLayout() {
        this.callback.invoke();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (this.registered || !this.view.isAttachedToWindow()) {
            return;
        }
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.registered = true;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // A detach without an earlier add leaves the observer untouched.
        if (!this.registered) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.registered = false;
    }
}
