/*
 * Draws a GraphicsLayer into a shared-transition overlay on behalf of a
 * RenderInTransitionOverlayNode. It also reports the node's parent state and its z index, which
 * are used to order drawing in the overlay.
 */
package valvovia;

import androidx.compose.animation.LayerRenderer;
import androidx.compose.animation.RenderInTransitionOverlayNode;
import androidx.compose.animation.SharedElementEntry;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

public final class OverlayLayerRenderer implements LayerRenderer {

    public final RenderInTransitionOverlayNode node;

    public final GraphicsLayer layer;

    public OverlayLayerRenderer(RenderInTransitionOverlayNode renderInTransitionOverlayNode, GraphicsLayer graphicsLayer) {
        this.node = renderInTransitionOverlayNode;
        this.layer = graphicsLayer;
    }

    @Override // androidx.compose.animation.LayerRenderer
    public final void drawInOverlay(DrawScope drawScope) {
        RenderInTransitionOverlayNode renderInTransitionOverlayNode = this.node;
        // Draws only while flag u is set; otherwise nothing is drawn for this node.
        if (renderInTransitionOverlayNode.u) {
            // v packs two floats into one long: the high 32 bits hold the raw bits of x and the
            // low 32 bits hold y.
            float offsetX = Float.intBitsToFloat((int) (renderInTransitionOverlayNode.v >> 32));
            float offsetY = Float.intBitsToFloat((int) (renderInTransitionOverlayNode.v & 4294967295L));
            drawScope.getDrawContext().getTransform().translate(offsetX, offsetY);
            try {
                GraphicsLayerKt.drawLayer(drawScope, this.layer);
                return;
            } finally {
                drawScope.getDrawContext().getTransform().translate(-offsetX, -offsetY);
            }
        }
    }

    @Override // androidx.compose.animation.LayerRenderer
    public final SharedElementEntry getParentState() {
        return this.node.getParentState();
    }

    @Override // androidx.compose.animation.LayerRenderer
    public final float getZIndex() {
        return this.node.getZIndexInOverlay();
    }
}
