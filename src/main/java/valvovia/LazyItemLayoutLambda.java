/*
 * Lays out one lazy-layout item: invoke adds fixed offsets to a width and height, clamps them to
 * the stored constraints and returns the scope's layout result with the given placement block.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.ConstraintsKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyItemLayoutLambda implements Function3 {
    public final LazyLayoutMeasureScope scope;
    public final long constraints;
    public final int xOffset;
    public final int yOffset;

    public LazyItemLayoutLambda(
        final LazyLayoutMeasureScope scope,
        final long constraints,
        final int xOffset,
        final int yOffset
    ) {
        super();
        this.scope = scope;
        this.constraints = constraints;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final int padW;
        // Example: a p1 of 100 with xOffset 20 gives 120, and if the constraints allow at most
        // 110, constrainWidth returns 110. p1 and p2 must be Integers, or these unboxing casts
        // throw.
        padW = (int) p1 + this.xOffset;
        final int padH;
        padH = (int) p2 + this.yOffset;
        final long constraints;
        constraints = this.constraints;
        final int maxW;
        maxW = ConstraintsKt.constrainWidth_K40F9xA(constraints, padW);
        final int maxH;
        maxH = ConstraintsKt.constrainHeight_K40F9xA(constraints, padH);
        final Map<AlignmentLine, Integer> alignmentLines;
        alignmentLines = MapHelpers.emptyMap();
        return this.scope.layout(
            maxW,
            maxH,
            alignmentLines,
            (Function1) p3
        );
    }
}
