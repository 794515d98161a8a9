/*
 * Pairs a ValueAnimator with an array of indices; the array is stored without copying.
 */
package valvovia;

import android.animation.ValueAnimator;

public final class IndexedAnimator {
    public final ValueAnimator animator;
    public final int[] indices;

    public IndexedAnimator(int[] indices, ValueAnimator animator) {
        this.indices = indices;
        this.animator = animator;
    }
}
