/*
 * Static single-call wrappers over Android graphics APIs: RenderNode transform, pivot, camera
 * distance and shadow colour setters, factories for a HardwareRenderer, a RenderNode and an
 * ImageReader, frame request helpers, hardware bitmap wrapping and bitmap drawing. One method maps
 * a view-inspector attribute. Each forwards its arguments unchanged and keeps no state.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.inspector.PropertyMapper;

public abstract class RenderNodeHelper {
    public static void setNodeElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setNodeTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    public static void setNodeRotationY(RenderNode renderNode, float rotationY) {
        renderNode.setRotationY(rotationY);
    }

    public static void setNodeRotationZ(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // Registers baselineAligned as a boolean property and returns the id the mapper assigns to
        // it.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
        // Passes null as the colour space; the returned Bitmap can be null when the platform
        // cannot wrap the buffer.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest requestWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // Makes a later syncAndDraw on this request wait for the frame to be presented, and
        // returns the same request.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurRenderNode() {
        // Each call creates a new node; the name is only a debugging label.
        return new RenderNode("BlurEffect");
    }

    public static ImageReader createImageReader(int width, int height) {
        // Uses format 1, at most one image held at a time, and usage flags 768, with the given
        // width and height.
        return ImageReader.newInstance(width, height, 1, 1, 768L);
    }

    public static void syncAndDrawFrame(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }

    public static void drawBitmapOnCanvas(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        // Draws unscaled at the origin with no Paint.
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void resetNodePivot(RenderNode renderNode) {
        // Clears any pivot set with setPivotX or setPivotY, so the node falls back to its default
        // pivot.
        renderNode.resetPivot();
    }

    public static void setNodeScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void setNodeAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void setNodeScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setNodeSpotShadowColor(RenderNode renderNode, int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }

    public static void setNodeRotationX(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }

    public static void setNodePivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void setNodePivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void setNodeCameraDistance(RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }
}
