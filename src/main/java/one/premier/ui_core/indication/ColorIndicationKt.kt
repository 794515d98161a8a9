/*
 * Builds a generic 50 ms tween with fast-out-linear-in easing, typed for whatever value the color
 * indication animates.
 */
package one.premier.ui_core.indication

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween

internal fun <T> colorIndicationAnimationSpec(): AnimationSpec<T> = tween<T>(
    durationMillis = 50,
    easing = FastOutLinearInEasing,
)
