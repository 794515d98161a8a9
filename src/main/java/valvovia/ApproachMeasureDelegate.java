/*
 * Adapts an ApproachLayoutModifierNode to the ApproachMeasureBlock callback used by
 * NodeMeasuringIntrinsics, so intrinsic measurement can go through the node's approach measure.
 */
package valvovia;

import androidx.compose.ui.layout.ApproachLayoutModifierNode;
import androidx.compose.ui.layout.ApproachMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.NodeMeasuringIntrinsics;

public final class ApproachMeasureDelegate implements NodeMeasuringIntrinsics.ApproachMeasureBlock {
    public final ApproachLayoutModifierNode node;

    public ApproachMeasureDelegate(ApproachLayoutModifierNode approachLayoutModifierNode) {
        this.node = approachLayoutModifierNode;
    }

    @Override // androidx.compose.ui.node.NodeMeasuringIntrinsics.ApproachMeasureBlock
    public final MeasureResult measure_3p2s80s(ApproachMeasureScope approachMeasureScope, Measurable measurable, long j) {
        return this.node.approachMeasure_3p2s80s(approachMeasureScope, measurable, j);
    }
}
