/*
 * Exposes a Compose GraphicsLayer as an Android Picture whose size and drawing come from the
 * layer. The size is read on every call, so it follows the layer as it changes.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.Picture;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class LayerPicture extends Picture {
    public final GraphicsLayer layer;

    public LayerPicture(GraphicsLayer graphicsLayer) {
        this.layer = graphicsLayer;
    }

    @Override
    public Canvas beginRecording(int width, int height) {
        // Recording is not supported: the fresh, unattached Canvas discards whatever is drawn into
        // it, and endRecording does nothing.
        return new Canvas();
    }

    @Override
    public void endRecording() {
    }

    @Override
    public boolean requiresHardwareAcceleration() {
        return true;
    }

    @Override
    public int getWidth() {
        // The layer size packs the width into the high 32 bits and the height into the low 32;
        // getHeight masks off the low half.
        return (int) (this.layer.getSize_YbymL2g() >> 32);
    }

    @Override
    public int getHeight() {
        return (int) (this.layer.getSize_YbymL2g() & 4294967295L);
    }

    @Override
    public void draw(Canvas canvas) {
        androidx.compose.ui.graphics.Canvas composeCanvas = AndroidCanvas_androidKt.Canvas(canvas);
        this.layer.draw$ui_graphics(composeCanvas, null);
    }
}
