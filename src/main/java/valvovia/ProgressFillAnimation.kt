package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import one.premier.features.player.ui.cuepoints.CuePointKt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Animates [animatable] linearly from its current value to 1f over the part of [durationSeconds]
 * that is still left, and calls [onFinished] when the animation ran to its end.
 */
class ProgressFillAnimation(
    private val enabled: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val durationSeconds: Int,
    private val onFinished: () -> Unit,
    private val pausedState: MutableState<Boolean>,
) {
    /**
     * Does nothing when disabled, when the paused-state check returns false, or when the value is
     * already at 1f, so onFinished is never called from those paths.
     */
    suspend operator fun invoke() {
        if (!enabled) return
        if (!CuePointKt.`_access$PausableAnimation$lambda$25`(pausedState)) return
        if (animatable.value == 1f) return

        val durationMillis = durationSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        // Only the unfilled fraction of the full time is used, e.g. value 0.25 with 10 s gives
        // 0.75 × 10000 = 7500 ms.
        val remaining = ((1f - animatable.value) * durationMillis).toInt()
        val result = animatable.animateTo(1f, animationSpec = tween(durationMillis = remaining, easing = LinearEasing))
        // An interrupted or cancelled run ends with another reason, so onFinished is skipped.
        if (result.endReason == AnimationEndReason.Finished) {
            onFinished()
        }
    }
}
