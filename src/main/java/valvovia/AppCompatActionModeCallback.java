/*
 * Wraps an appcompat action mode callback so that every event still reaches the wrapped callback,
 * and the delegate's action-mode state is reset when the mode is destroyed. Create and item-click
 * events go straight through, and prepare first requests fresh window insets on E. On destroy, the
 * wrapped callback runs first. Then the runnable A is removed from the decor view, the view y
 * fades to alpha 0, the app callback gets the finished mode, x is cleared, insets are requested
 * again and z() runs.
 */
package valvovia;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class AppCompatActionModeCallback implements ActionMode.Callback {
    public final ActionMode.Callback a;
    public final androidx.appcompat.app.d_2 b;

    public AppCompatActionModeCallback(androidx.appcompat.app.d_2 delegate, ActionMode.Callback callback) {
        this.b = delegate;
        this.a = callback;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.a.onActionItemClicked(actionMode, menuItem);
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return this.a.onCreateActionMode(actionMode, menu);
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        // The wrapped callback runs before any reset below, so it still sees the delegate's fields
        // as they were while the mode was active.
        this.a.onDestroyActionMode(actionMode);
        androidx.appcompat.app.d_2 delegate = this.b;
        if (delegate.z != null) {
            delegate.m.getDecorView().removeCallbacks(delegate.A);
        }
        if (delegate.y != null) {
            // Any animation still stored in B is cancelled before B is overwritten, so the old
            // animation cannot keep driving the view.
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = delegate.B;
            if (viewPropertyAnimatorCompat != null) {
                viewPropertyAnimatorCompat.cancel();
            }
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompatAlpha = ViewCompat.animate(delegate.y).alpha(0.0f);
            delegate.B = viewPropertyAnimatorCompatAlpha;
            viewPropertyAnimatorCompatAlpha.setListener(new AnimationEndListener(this, 1));
        }
        AppCompatCallback appCompatCallback = delegate.q;
        if (appCompatCallback != null) {
            // The finished mode is handed over before x is set to null on the next line; swapping
            // the two would pass null to the callback.
            appCompatCallback.onSupportActionModeFinished(delegate.x);
        }
        delegate.x = null;
        ViewCompat.requestApplyInsets(delegate.E);
        delegate.z();
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Insets are requested on every prepare, before the wrapped callback decides whether the
        // menu needs updating.
        ViewCompat.requestApplyInsets(this.b.E);
        return this.a.onPrepareActionMode(actionMode, menu);
    }
}
