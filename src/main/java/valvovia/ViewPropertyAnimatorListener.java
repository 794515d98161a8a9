/*
 * When an animation ends, writes a stored float to a stored view. Codes 0 to 3 set alpha, codes 4
 * and 5 set translationX, and 6 or any other code sets translationY. onAnimationEnd also runs
 * after a cancel, so the view ends at this value either way.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewPropertyAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final View view;
    /**
     * The target value in the property's own units: an alpha fraction or a translation in pixels.
     */
    public final float value;

    public ViewPropertyAnimatorListener(View view, float value, int type) {
        this.type = type;
        this.view = view;
        this.value = value;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.type;
        float f = this.value;
        View view = this.view;
        switch (i) {
            case 0:
                view.setAlpha(f);
                return;
            case 1:
                view.setAlpha(f);
                return;
            case 2:
                view.setAlpha(f);
                return;
            case 3:
                view.setAlpha(f);
                return;
            case 4:
                view.setTranslationX(f);
                return;
            case 5:
                view.setTranslationX(f);
                return;
            case 6:
                view.setTranslationY(f);
                return;
            // Code 7 and any higher code land here with code 6 and set translationY.
            default:
                view.setTranslationY(f);
                return;
        }
    }
}
