/*
 * Defines how an animation's keyframes are tracked against progress: the current keyframe, range
 * checks and the end progress.
 */
package valvovia;

import com.airbnb.lottie.value.Keyframe;

public interface KeyframeTrack {
    Keyframe getCurrentKeyframe();

    float getProgress();

    boolean includesProgress(float progress);

    boolean isEmpty();

    boolean isEndKeyframe(float progress);

    float getEndProgress();
}
