/*
 * Constrains a child layout to a fixed width equal to the child's minimum or maximum intrinsic
 * width. Which width is used depends on the size field. Intrinsic width queries pass through in
 * the same way, so the modifier reports matching minimum and maximum widths. Whether the computed
 * constraints are applied is controlled by enforceIntrinsicWidth.
 */
package valvovia;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Constraints;

public final class IntrinsicWidthModifier extends AbstractConstrainingModifier {

    public IntrinsicSize size;
    public boolean enforceIntrinsicWidth;

    @Override
    public final long calculateChildConstraints(Measurable measurable, long j) {
        // Any size other than Min, including null, selects the maximum intrinsic width. The child
        // is measured against the incoming maximum height.
        int iMaxIntrinsicWidth = size == IntrinsicSize.Min ? measurable.minIntrinsicWidth(Constraints.getMaxHeight_impl(j)) : measurable.maxIntrinsicWidth(Constraints.getMaxHeight_impl(j));
        if (iMaxIntrinsicWidth < 0) {
            // A negative width is clamped, so -5 yields fixedWidth(0), because fixed-width
            // constraints cannot be negative.
            iMaxIntrinsicWidth = 0;
        }
        return Constraints.Companion.fixedWidth_OenEA2s(iMaxIntrinsicWidth);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return size == IntrinsicSize.Min ? intrinsicMeasurable.minIntrinsicWidth(i) : intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        // This returns the same value as maxIntrinsicWidth for the same height, matching the
        // single fixed width chosen above.
        return size == IntrinsicSize.Min ? intrinsicMeasurable.minIntrinsicWidth(i) : intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public final boolean getShouldConstrainChild() {
        return this.enforceIntrinsicWidth;
    }
}
