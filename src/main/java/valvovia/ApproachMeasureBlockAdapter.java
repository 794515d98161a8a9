/*
 * Adapts an ApproachLayoutModifierNode to the ApproachMeasureBlock interface used for intrinsic
 * measurement. The scope, measurable and constraints are forwarded unchanged, and the node's
 * result is returned.
 */
package valvovia;

import androidx.compose.ui.layout.ApproachLayoutModifierNode;
import androidx.compose.ui.layout.ApproachMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.NodeMeasuringIntrinsics;

public final class ApproachMeasureBlockAdapter implements NodeMeasuringIntrinsics.ApproachMeasureBlock {

    public final ApproachLayoutModifierNode node;

    public ApproachMeasureBlockAdapter(ApproachLayoutModifierNode node) {
        this.node = node;
    }

    /**
     * There is no caching, so each call measures through the node again.
     */
    @Override // androidx.compose.ui.node.NodeMeasuringIntrinsics.ApproachMeasureBlock
    public final MeasureResult measure_3p2s80s(ApproachMeasureScope scope, Measurable measurable, long constraints) {
        return this.node.approachMeasure_3p2s80s(scope, measurable, constraints);
    }
}
