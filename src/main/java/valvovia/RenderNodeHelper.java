package valvovia;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.inspector.PropertyMapper;

/**
 * Static pass-throughs to RenderNode, HardwareRenderer, ImageReader and related platform calls;
 * each forwards its arguments unchanged.
 */
public abstract class RenderNodeHelper {
    public static void setNodeElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setNodeTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void setNodeRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setNodeRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
        // A null color space makes the wrapped bitmap assume sRGB.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest requestWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        // With waitForPresent set, syncAndDraw blocks until the frame has been presented.
        return frameRenderRequest.setWaitForPresent(true);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurRenderNode() {
        // The string is only the node's debug name.
        return new RenderNode("BlurEffect");
    }

    public static ImageReader createImageReader(int i, int i2) {
        // Format 1 is RGBA_8888. With maxImages 1, an acquired image must be closed before the
        // next one. Usage 768 = GPU_SAMPLED_IMAGE (256) | GPU_COLOR_OUTPUT (512).
        return ImageReader.newInstance(i, i2, 1, 1, 768L);
    }

    public static void syncAndDrawFrame(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }

    public static void drawBitmapOnCanvas(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        // Draws at the origin with no Paint.
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public static void resetNodePivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void setNodeScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setNodeAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setNodeScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void setNodeSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void setNodeRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void setNodePivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setNodePivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void setNodeCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }
}
