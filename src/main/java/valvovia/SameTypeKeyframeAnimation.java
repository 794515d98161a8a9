/*
 * Base for Lottie keyframe animations whose keyframe type equals their output type; keyframes are
 * passed up unchanged.
 */
package valvovia;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public abstract class SameTypeKeyframeAnimation<K> extends BaseKeyframeAnimation<K, K> {
    public SameTypeKeyframeAnimation(List list) {
        super(list);
    }
}
