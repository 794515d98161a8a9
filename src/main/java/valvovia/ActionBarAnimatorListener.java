/*
 * Finishes animations of a WindowDecorActionBar, with the variant passed at construction choosing
 * one of two behaviors. Variant 0 makes view e GONE, ends its transitioning state, clears z,
 * destroys any pending action mode and requests new window insets. Every other variant only clears
 * z and asks e for a new layout.
 */
package valvovia;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class ActionBarAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

    /**
     * Picks the branch in onAnimationEnd: 0 runs the hide path, and any other value runs the
     * relayout path.
     */
    public final int variant;

    public final WindowDecorActionBar actionBar;

    public ActionBarAnimatorListener(WindowDecorActionBar windowDecorActionBar, int variant) {
        this.variant = variant;
        this.actionBar = windowDecorActionBar;
    }

    @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter, androidx.core.view.ViewPropertyAnimatorListener
    public final void onAnimationEnd(View view) {
        int currentVariant = this.variant;
        WindowDecorActionBar windowDecorActionBar = this.actionBar;
        switch (currentVariant) {
            case 0:
                // Both translations are reset to zero only when flag u is set and h is non-null;
                // otherwise the offsets are left as they are.
                if (windowDecorActionBar.u && windowDecorActionBar.h != null) {
                    windowDecorActionBar.h.setTranslationY(0.0f);
                    windowDecorActionBar.e.setTranslationY(0.0f);
                }
                // 8 is View.GONE.
                windowDecorActionBar.e.setVisibility(8);
                windowDecorActionBar.e.setTransitioning(false);
                windowDecorActionBar.z = null;
                // When a callback p is pending, it is told that action mode o is destroyed, and
                // then both are cleared, so each pair is destroyed at most once.
                ActionMode.Callback callback = windowDecorActionBar.p;
                if (callback != null) {
                    callback.onDestroyActionMode(windowDecorActionBar.o);
                    windowDecorActionBar.o = null;
                    windowDecorActionBar.p = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = windowDecorActionBar.d;
                if (actionBarOverlayLayout != null) {
                    // Insets are re-requested only when d exists; the early return behaves the
                    // same as falling through.
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                windowDecorActionBar.z = null;
                windowDecorActionBar.e.requestLayout();
                return;
        }
    }
}
