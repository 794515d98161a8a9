/*
 * Cache window for lazy layouts that keeps fixed dp distances ahead of and behind the visible
 * area, converting them to pixels with the density given on each call.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class DpCacheWindow implements LazyLayoutCacheWindow {
    public final float aheadDp;
    public final float behindDp;

    public DpCacheWindow(float aheadDp, float behindDp) {
        this.aheadDp = aheadDp;
        this.behindDp = behindDp;
    }

    @Override // androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
    public final int calculateAheadWindow(Density density, int i) {
        // Rounds to whole pixels, so 10.3 dp at density 2 gives 21 px; the int argument is not
        // used.
        return density.roundToPx_0680j_4(this.aheadDp);
    }

    @Override // androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
    public final int calculateBehindWindow(Density density, int i) {
        return density.roundToPx_0680j_4(this.behindDp);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DpCacheWindow)) {
            return false;
        }
        DpCacheWindow dpCacheWindow = (DpCacheWindow) other;
        return Dp.equals_impl0(dpCacheWindow.aheadDp, this.aheadDp) && Dp.equals_impl0(dpCacheWindow.behindDp, this.behindDp);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(ahead) + hash(behind), consistent with equals, which compares both
        // distances.
        return Dp.hashCode_impl(this.behindDp) + (Dp.hashCode_impl(this.aheadDp) * 31);
    }
}
