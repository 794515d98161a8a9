/*
 * Deferred setter for a LottieDrawable's progress bounds: run applies the stored progress as the
 * maximum when variant is 0 and as the minimum for any other variant.
 */
package valvovia;

import com.airbnb.lottie.LottieDrawable;

import java.util.concurrent.ThreadPoolExecutor;

public final class LottieProgressTask implements DeferredTask {
    public final int variant;
    public final LottieDrawable drawable;
    public final float progress;

    /**
     * The value is stored now and applied only when run is called.
     */
    public LottieProgressTask(LottieDrawable lottieDrawable, float progress, int variant) {
        this.variant = variant;
        this.drawable = lottieDrawable;
        this.progress = progress;
    }

    @Override // valvovia.DeferredTask
    public final void run() {
        int variant = this.variant;
        float progress = this.progress;
        LottieDrawable lottieDrawable = this.drawable;
        switch (variant) {
            case 0:
                ThreadPoolExecutor threadPoolExecutor = LottieDrawable.U;
                lottieDrawable.setMaxProgress(progress);
                return;
            default:
                ThreadPoolExecutor threadPoolExecutor2 = LottieDrawable.U;
                lottieDrawable.setMinProgress(progress);
                return;
        }
    }
}
