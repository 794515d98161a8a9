/*
 * Builds a toolbar scroll-state object on demand from three stored floats, the kind picked by a
 * variant code.
 */
package valvovia;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;

import kotlin.jvm.functions.Function0;

import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollState;

public final class ToolbarStateFactory implements Function0 {
    public final int variant;
    public final float heightOffsetLimit;
    public final float heightOffset;
    public final float contentOffset;

    /**
     * Argument order is limit, offset, content offset, then variant; each branch passes the three
     * floats in that same order.
     */
    public ToolbarStateFactory(float heightOffsetLimit, float heightOffset, float contentOffset, int variant) {
        this.variant = variant;
        this.heightOffsetLimit = heightOffsetLimit;
        this.heightOffset = heightOffset;
        this.contentOffset = contentOffset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        float contentOffset = this.contentOffset;
        float heightOffset = this.heightOffset;
        float heightOffsetLimit = this.heightOffsetLimit;
        // Variant 0 goes through AppBarKt.BottomAppBarState, 1 constructs a TopAppBarState
        // directly, and any other value yields a CustomToolbarScrollState; each invoke returns a
        // fresh object.
        switch (variant) {
            case 0:
                return AppBarKt.BottomAppBarState(heightOffsetLimit, heightOffset, contentOffset);
            case 1:
                float ignored = AppBarKt.a;
                return new TopAppBarState(heightOffsetLimit, heightOffset, contentOffset);
            default:
                return new CustomToolbarScrollState(heightOffsetLimit, heightOffset, contentOffset);
        }
    }
}
