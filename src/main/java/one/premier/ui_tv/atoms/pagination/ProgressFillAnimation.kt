/*
 * Fills a progress value linearly to 1 over the pagination's duration in milliseconds.
 */
package one.premier.ui_tv.atoms.pagination

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun ProgressFillAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    state: PaginationProperties.PaginationState,
) {
    // Starts from the current value without resetting, so a partial fill still takes the full
    // duration.
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = state.duration,
            easing = LinearEasing
        )
    )
}
