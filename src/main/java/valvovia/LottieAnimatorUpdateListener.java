/*
 * Forwards each ValueAnimator frame to a LottieDrawable. With async updates enabled it only
 * invalidates the drawable; otherwise it sets the composition layer's progress from the animator's
 * absolute animated value.
 */
package valvovia;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.ThreadPoolExecutor;

public final class LottieAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieDrawable drawable;

    public LottieAnimatorUpdateListener(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThreadPoolExecutor threadPoolExecutor = LottieDrawable.U;
        LottieDrawable lottieDrawable = this.drawable;
        if (lottieDrawable.getAsyncUpdatesEnabled()) {
            lottieDrawable.invalidateSelf();
            return;
        }
        CompositionLayer compositionLayer = lottieDrawable.u;
        // A null u skips the progress update for this frame.
        if (compositionLayer != null) {
            compositionLayer.setProgress(lottieDrawable.c.getAnimatedValueAbsolute());
        }
    }
}
