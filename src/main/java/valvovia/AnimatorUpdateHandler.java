/*
 * Sends each ValueAnimator frame to one of eleven kinds of UI target, chosen by the variant
 * integer stored with the target. The target is kept as Object and cast inside each branch, so the
 * variant and the target type must match or the first frame throws ClassCastException. Most
 * branches read the animated value as a Float or an Integer, so the animator has to emit that
 * type. Cases 5 and 6 read the animated fraction instead.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.tooltip.TooltipDrawable;

import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView;

import java.util.Iterator;

import one.premier.uikit.presentationlayer.widgets.titlelayout.multilineCollapsingToolbar.CollapsingToolbarLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Values 0 to 9 each pick a specific target type; any other value treats the target as a
     * TextView and scales it.
     */
    public final int variant;

    public final Object target;

    public AnimatorUpdateHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                float revealFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                com.google.android.material.slider.b_2 slider = (com.google.android.material.slider.b_2) this.target;
                // Applies the same reveal fraction to every tooltip in slider.m, then schedules
                // one redraw for the next animation frame.
                Iterator it = slider.m.iterator();
                while (it.hasNext()) {
                    ((TooltipDrawable) it.next()).setRevealFraction(revealFraction);
                }
                ViewCompat.postInvalidateOnAnimation(slider);
                return;
            case 1:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) this.target).k;
                // Does nothing when the bottom sheet has no drawable k.
                if (materialShapeDrawable != null) {
                    materialShapeDrawable.setInterpolation(interpolation);
                    return;
                }
                return;
            // Cases 2 and 3 send an integer scrim alpha to two different CollapsingToolbarLayout
            // classes, one from the app's uikit and one from Material.
            case 2:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 3:
                ((com.google.android.material.appbar.CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 4:
                // Maps a 0 to 1 float onto 0 to 255 alpha and truncates, so 0.5 gives 127.5,
                // stored as 127.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                androidx.recyclerview.widget.s fastScroller = (androidx.recyclerview.widget.s) this.target;
                fastScroller.d.setAlpha(alpha);
                fastScroller.e.setAlpha(alpha);
                // d and e get the same alpha before t is invalidated once.
                fastScroller.t.invalidate();
                return;
            case 5:
                com.google.android.material.transition.platform.c_2 platformDrawable = (com.google.android.material.transition.platform.c_2) this.target;
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // Calls d only when the fraction differs from the stored L, so repeated identical
                // frames are skipped.
                if (platformDrawable.L != animatedFraction) {
                    platformDrawable.d(animatedFraction);
                    return;
                }
                return;
            // Same check as case 5, applied to the non-platform transition drawable.
            case 6:
                com.google.android.material.transition.c_2 transitionDrawable = (com.google.android.material.transition.c_2) this.target;
                float transitionFraction = valueAnimator.getAnimatedFraction();
                if (transitionDrawable.L != transitionFraction) {
                    transitionDrawable.d(transitionFraction);
                    return;
                }
                return;
            case 7:
                float pinScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PinView pinView = (PinView) this.target;
                // Text size and alpha follow the same factor: pinScale 0.5 on 40px text gives 20px
                // at alpha 127.
                pinView.animatedTextPaint.setTextSize(pinView.getTextSize() * pinScale);
                pinView.animatedTextPaint.setAlpha((int) (pinScale * 255.0f));
                pinView.postInvalidate();
                return;
            // Scrolls the tab strip to the animated x position and keeps y at 0.
            case 8:
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            // The float goes unchanged into the expansion fraction of y0.
            case 9:
                ((TextInputLayout) this.target).y0.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                // The same factor is applied to both axes, so the text scales uniformly.
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
        }
    }
}
