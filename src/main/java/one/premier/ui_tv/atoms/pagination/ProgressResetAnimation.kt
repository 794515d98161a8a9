package one.premier.ui_tv.atoms.pagination

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ProgressResetAnimation(
    scope: CoroutineScope,
    skipFade: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    fade: Animatable<Float, AnimationVector1D>,
    state: PaginationProperties.PaginationState,
) {
    // Both are launched without waiting, so the width expands to the selected size while the fill
    // restarts from its current value.
    if (skipFade) {
        scope.launch { fade.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = ANIM_EXPANDING_WIDTH_DURATION)) }
        scope.launch { ProgressFillAnimation(progress, state) }
    } else {
        // Progress drops to 0 first, then this call suspends through the 200 ms fade.
        progress.snapTo(0f)
        fade.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 200)
        )
    }
}
