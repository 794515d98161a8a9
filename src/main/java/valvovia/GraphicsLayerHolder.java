/*
 * Owns one GraphicsLayer created from the given GraphicsContext as soon as it is constructed.
 * Compose's remember callbacks give the layer back to that context when the holder is forgotten or
 * abandoned.
 */
package valvovia;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class GraphicsLayerHolder implements RememberObserver {
    public final GraphicsContext graphicsContext;
    public final GraphicsLayer graphicsLayer;

    public GraphicsLayerHolder(GraphicsContext graphicsContext) {
        this.graphicsContext = graphicsContext;
        this.graphicsLayer = graphicsContext.createGraphicsLayer();
    }

    public final GraphicsLayer getGraphicsLayer() {
        return this.graphicsLayer;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onAbandoned() {
        this.graphicsContext.releaseGraphicsLayer(this.graphicsLayer);
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onForgotten() {
        this.graphicsContext.releaseGraphicsLayer(this.graphicsLayer);
    }

    /**
     * Nothing to do here, because the layer already exists from the constructor.
     */
    @Override // androidx.compose.runtime.RememberObserver
    public final void onRemembered() {
    }
}
