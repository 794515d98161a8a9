/*
 * Zero-argument factory that builds a new lazy scroll state from a captured cache window and
 * first-visible position. Kind 0 yields a LazyGridState and any other kind yields a LazyListState.
 * Each invoke call returns a new instance, so the same factory can be used for state creation and
 * restoration.
 */
package valvovia;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int kind;
    public final LazyLayoutCacheWindow cacheWindow;
    public final int firstVisibleItemIndex;
    public final int firstVisibleItemScrollOffset;

    public LazyStateFactory(LazyLayoutCacheWindow cacheWindow, int firstVisibleItemIndex, int firstVisibleItemScrollOffset, int kind) {
        this.kind = kind;
        this.cacheWindow = cacheWindow;
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int scrollOffset = this.firstVisibleItemScrollOffset;
        int index = this.firstVisibleItemIndex;
        LazyLayoutCacheWindow cacheWindow = this.cacheWindow;
        // For example, kind 0 with index 5 and offset 12 returns a grid state whose first visible
        // item is 5, scrolled 12 pixels into it.
        switch (kind) {
            case 0:
                LazyGridMeasureResult gridMeasureResult = LazyGridStateKt.a;
                return new LazyGridState(cacheWindow, index, scrollOffset);
            // Any non-zero kind, including a negative one, builds a list state with the same three
            // arguments.
            default:
                LazyListMeasureResult listMeasureResult = LazyListStateKt.a;
                return new LazyListState(cacheWindow, index, scrollOffset);
        }
    }
}
