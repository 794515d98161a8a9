/*
 * Animation listener that, on every value change, sets the layer's y to whether the float value of
 * its s equals exactly 1.0.
 */
package valvovia;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        boolean z = baseLayer.s.getFloatValue() == 1.0f;
        // y is written and invalidateSelf is called on p only when the result changes.
        if (z != baseLayer.y) {
            baseLayer.y = z;
            baseLayer.p.invalidateSelf();
        }
    }
}
