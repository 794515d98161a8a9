/*
 * Animates the tab indicator toward the shared progress value when the tab is selected, and back
 * to zero when it is not.
 */
package one.premier.ui_mobile.molecules.tab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal suspend fun indicatorAnimationJob(
    selected: Boolean,
    indicatorAnimatable: Animatable<Float, AnimationVector1D>,
    progressState: MutableFloatState
) {
    if (selected) {
        // The progress is read once per call, so later changes to it need another call.
        indicatorAnimatable.animateTo(progressState.floatValue)
    } else {
        indicatorAnimatable.animateTo(0f)
    }
}
