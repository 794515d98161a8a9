/*
 * Scales a bottom sheet's graphics layer vertically while the sheet's drag offset is above its
 * minimum anchor, keeping the top edge fixed. The overshoot is minAnchor minus offset, or zero
 * when the offset is at or past the anchor, in which case the scale is 1. Kind 0 uses height /
 * (height + overshoot) and the default kind the reciprocal, (height + overshoot) / height.
 */
package valvovia;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetScaleLambda implements Function1 {
    public final int kind;
    public final SheetState sheetState;

    public SheetScaleLambda(SheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scopeArg;
                SheetState sheetState = this.sheetState;
                float offset = sheetState.getAnchoredDraggableState$material3().getOffset();
                float minAnchor = sheetState.getAnchoredDraggableState$material3().getAnchors().minAnchor();
                float f = offset < minAnchor ? minAnchor - offset : 0.0f;
                // the low 32 bits of the packed size hold the height
                graphicsLayerScope.setScaleY(f > 0.0f ? 1 / ((Float.intBitsToFloat((int) (graphicsLayerScope.getSize_NH_jbRc() & 0xffffffffL)) + f) / Float.intBitsToFloat((int) (graphicsLayerScope.getSize_NH_jbRc() & 0xffffffffL))) : 1.0f);
                // Origin (0.5, 0) is the top centre, so the layer shrinks or grows downward from
                // its top edge.
                graphicsLayerScope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) scopeArg;
                SheetState sheetState2 = this.sheetState;
                float offset2 = sheetState2.getAnchoredDraggableState$material3().getOffset();
                float minAnchor2 = sheetState2.getAnchoredDraggableState$material3().getAnchors().minAnchor();
                float f2 = offset2 < minAnchor2 ? minAnchor2 - offset2 : 0.0f;
                // With the same height of 400 and overshoot of 100, this branch gives 500 / 400 =
                // 1.25.
                graphicsLayerScope2.setScaleY(f2 > 0.0f ? (Float.intBitsToFloat((int) (graphicsLayerScope2.getSize_NH_jbRc() & 0xffffffffL)) + f2) / Float.intBitsToFloat((int) (0xffffffffL & graphicsLayerScope2.getSize_NH_jbRc())) : 1.0f);
                graphicsLayerScope2.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                return Unit.INSTANCE;
        }
    }
}
