/*
 * Forwards each frame update of a ValueAnimator, together with the captured view, to one of two
 * static SliderView methods. Variant 0 calls SliderView.a and any other value SliderView.b. The
 * listener holds no state beyond the view and the variant.
 */
package valvovia;

import android.animation.ValueAnimator;

import com.yandex.div.internal.widget.slider.SliderView;

public final class SliderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final SliderView sliderView;

    public SliderAnimatorListener(SliderView sliderView, int variant) {
        this.variant = variant;
        this.sliderView = sliderView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                SliderView.a(this.sliderView, valueAnimator);
                return;
            default:
                SliderView.b(this.sliderView, valueAnimator);
                return;
        }
    }
}
