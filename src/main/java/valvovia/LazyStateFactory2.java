/*
 * Builds a fresh lazy scroll state each time it is invoked: kind 0 yields a LazyGridState and any
 * other kind a LazyListState. Both are built from the same two ints plus a prefetch strategy held
 * untyped in flagsMask1. That field is cast to the grid or list strategy type, so the object
 * passed in must match the kind.
 */
package valvovia;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory2 implements Function0 {
    public final int flagsMask;
    public final Object flagsMask1;
    public final int kind;
    public final int minSize;

    public LazyStateFactory2(int flagsMask, int minSize, int kind, Object flagsMask1) {
        this.kind = kind;
        this.flagsMask = flagsMask;
        this.minSize = minSize;
        this.flagsMask1 = flagsMask1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Touches the static field; the value is unused.
                LazyGridMeasureResult emptyResult = LazyGridStateKt.a;
                // flagsMask and minSize go in as the first two constructor arguments, in that
                // order. The list branch below does the same.
                return new LazyGridState(this.flagsMask, this.minSize, (LazyGridPrefetchStrategy) this.flagsMask1);
            }
            default: {
                // Touches the static field; the value is unused.
                LazyListMeasureResult emptyResult = LazyListStateKt.a;
                return new LazyListState(this.flagsMask, this.minSize, (LazyListPrefetchStrategy) this.flagsMask1);
            }
        }
    }
}
