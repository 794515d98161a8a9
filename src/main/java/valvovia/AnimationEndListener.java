/*
 * Animation listener whose callbacks act on holder.host, with kind choosing both the holder type
 * and the work. For kind 0 the holder must be a ShowAnimationHolder: y is made visible at start
 * and fully opaque at end. Any other kind expects an AppCompatActionModeCallback; at end it hides
 * y, dismisses the popup or re-requests insets around y, calls killMode and clears B.
 */
package valvovia;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final Object holder;
    public final int kind ;

    public AnimationEndListener(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter, androidx.core.view.ViewPropertyAnimatorListener
    public final void onAnimationEnd(View view) {
        switch (this.kind) {
            case 0:
                ShowAnimationHolder showAnimationHolder = (ShowAnimationHolder) this.holder;
                showAnimationHolder.host.y.setAlpha(1.0f);
                // The listener is detached and host.B is cleared, so the host no longer holds the
                // finished animation.
                showAnimationHolder.host.B.setListener(null);
                showAnimationHolder.host.B = null;
                return;
            default:
                AppCompatActionModeCallback appCompatActionModeCallback = (AppCompatActionModeCallback) this.holder;
                // 8 is View.GONE.
                appCompatActionModeCallback.host.y.setVisibility(8);
                androidx.appcompat.app.d_2 delegate = appCompatActionModeCallback.host;
                PopupWindow popupWindow = delegate.z;
                // With a popup, the popup is dismissed; without one, a View parent of y gets a
                // fresh insets pass instead.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (delegate.y.getParent() instanceof View) {
                    ViewCompat.requestApplyInsets((View) appCompatActionModeCallback.host.y.getParent());
                }
                appCompatActionModeCallback.host.y.killMode();
                appCompatActionModeCallback.host.B.setListener(null);
                androidx.appcompat.app.d_2 delegate2 = appCompatActionModeCallback.host;
                delegate2.B = null;
                ViewCompat.requestApplyInsets(delegate2.E);
                return;
        }
    }

    @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter, androidx.core.view.ViewPropertyAnimatorListener
    public void onAnimationStart(View view) {
        switch (this.kind) {
            case 0:
                ((ShowAnimationHolder) this.holder).host.y.setVisibility(0);
                return;
            default:
                super.onAnimationStart(view);
                return;
        }
    }
}
