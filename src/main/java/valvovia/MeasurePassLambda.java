/*
 * Layout body for a Compose measure pass delegate; kind chooses between placing the node's
 * children and measuring its outer coordinator. Placement clears the place order, notifies child
 * alignment-line owners before and after, runs the inner measure result's placeChildren, and then
 * checks the children's place order for updates. Measuring passes the delegate's F field to the
 * outer coordinator.
 */
package valvovia;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.MeasurePassDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MeasurePassLambda extends Lambda implements Function0 {
    // Selects which body runs: 0 places children, otherwise measures the outer coordinator.
    public final int kind;
    public final MeasurePassDelegate delegate;

    public MeasurePassLambda(MeasurePassDelegate measurePassDelegate, int i) {
        super(0);
        this.kind = i;
        this.delegate = measurePassDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MeasurePassDelegate measurePassDelegate = this.delegate;
                MeasurePassDelegate._access$clearPlaceOrder(measurePassDelegate);
                measurePassDelegate.forEachChildAlignmentLinesOwner(AlignmentLinesOwnerActions.BEFORE_PLACE_CHILDREN);
                // When the inner coordinator is placing for alignment, each child's outer
                // coordinator gets the flag only for the duration of placeChildren and has it
                // cleared right afterwards.
                if (measurePassDelegate.getInnerCoordinator().isPlacingForAlignment$ui()) {
                    List<LayoutNode> children = measurePassDelegate.getLayoutNode().getChildren$ui();
                    int size = children.size();
                    for (int i = 0; i < size; i++) {
                        children.get(i).getOuterCoordinator$ui().setPlacingForAlignment$ui(true);
                    }
                }
                measurePassDelegate.getInnerCoordinator().getMeasureResult$ui().placeChildren();
                if (measurePassDelegate.getInnerCoordinator().isPlacingForAlignment$ui()) {
                    List<LayoutNode> children2 = measurePassDelegate.getLayoutNode().getChildren$ui();
                    int size2 = children2.size();
                    for (int i = 0; i < size2; i++) {
                        children2.get(i).getOuterCoordinator$ui().setPlacingForAlignment$ui(false);
                    }
                }
                MeasurePassDelegate._access$checkChildrenPlaceOrderForUpdates(measurePassDelegate);
                measurePassDelegate.forEachChildAlignmentLinesOwner(AlignmentLinesOwnerActions.AFTER_PLACE_CHILDREN);
                return Unit.INSTANCE;
            default:
                this.delegate.getOuterCoordinator().measure_BRTryo0(this.delegate.F);
                return Unit.INSTANCE;
        }
    }
}
