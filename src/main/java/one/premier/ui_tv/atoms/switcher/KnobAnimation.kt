/*
 * Suspending callable that tweens the given Animatable to one fixed target over
 * TAKEOVER_DURATION_MS.
 */
package one.premier.ui_tv.atoms.switcher

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec

private class KnobAnimation(
    private val animatable: Animatable<Float, *>,
    private val target: Float,
) {

    suspend operator fun invoke() {
        // Checking targetValue, not value, lets an animation already heading to this target keep
        // running instead of restarting.
        if (animatable.targetValue != target) {
            animatable.animateTo(
                targetValue = target,
                animationSpec = TweenSpec(
                    durationMillis = TAKEOVER_DURATION_MS,
                ),
            )
        }
    }

    private companion object {

        const val TAKEOVER_DURATION_MS = 200

    }

}
