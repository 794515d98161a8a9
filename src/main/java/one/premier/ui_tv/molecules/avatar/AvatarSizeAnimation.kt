/*
 * Animates a Dp animatable to the medium avatar size for the current focus, 92dp when focused and
 * 100dp otherwise, with a default spring; it suspends until the animation ends or is cancelled.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

internal suspend fun AvatarSizeAnimation(
    animatable: Animatable<Dp, AnimationVector1D>,
    tokens: AvatarTokens,
    focusState: State<Boolean>
) {
    animatable.animateTo(
        targetValue = tokens.avatarSizeM(isFocused = focusState.value),
        animationSpec = spring(),
    )
}
