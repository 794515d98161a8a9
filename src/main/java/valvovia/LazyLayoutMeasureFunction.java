/*
 * Builds the measure result for a lazy layout. Invoked with content width, content height and a
 * placement block, it adds offsetX and offsetY, clamps the sums into constraints, and returns
 * measureScope.layout with no alignment lines. mode selects between two branches that perform the
 * same steps.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.ConstraintsKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyLayoutMeasureFunction implements Function3 {
    public final int mode;
    public final LazyLayoutMeasureScope measureScope;
    /**
     * Packed Compose Constraints value, read by the constrain helpers.
     */
    public final long constraints;
    public final int offsetX;
    public final int offsetY;

    public LazyLayoutMeasureFunction(LazyLayoutMeasureScope lazyLayoutMeasureScope, long constraints, int offsetX, int offsetY, int mode) {
        this.mode = mode;
        this.measureScope = lazyLayoutMeasureScope;
        this.constraints = constraints;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int currentMode = this.mode;
        int contentWidth = ((Integer) obj).intValue();
        int contentHeight = ((Integer) obj2).intValue();
        Function1 placementBlock = (Function1) obj3;
        switch (currentMode) {
            case 0:
                // Clamps into the constraint range: content width 100 with offsetX 16 gives 116.
                // That becomes 110 under a maximum width of 110, or stays 116 under a maximum of
                // 200.
                int layoutWidth = ConstraintsKt.constrainWidth_K40F9xA(this.constraints, contentWidth + this.offsetX);
                int layoutHeight = ConstraintsKt.constrainHeight_K40F9xA(this.constraints, contentHeight + this.offsetY);
                // No alignment lines are reported to the parent.
                Map<AlignmentLine, Integer> alignmentLines = MapFactory.emptyMap();
                return this.measureScope.layout(layoutWidth, layoutHeight, alignmentLines, placementBlock);
            default:
                int fallbackWidth = ConstraintsKt.constrainWidth_K40F9xA(this.constraints, contentWidth + this.offsetX);
                int fallbackHeight = ConstraintsKt.constrainHeight_K40F9xA(this.constraints, contentHeight + this.offsetY);
                Map<AlignmentLine, Integer> fallbackAlignmentLines = MapFactory.emptyMap();
                return this.measureScope.layout(fallbackWidth, fallbackHeight, fallbackAlignmentLines, placementBlock);
        }
    }
}
