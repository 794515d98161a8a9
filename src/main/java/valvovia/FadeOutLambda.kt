/*
 * Supplies an exit transition that fades content to fully transparent over 700 ms and ignores the
 * transition scope it receives.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

// Exit transition: fadeOut(tween(700), 0f)
class FadeOutLambda : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition =
        fadeOut(animationSpec = tween(durationMillis = 700), targetAlpha = 0f)

    companion object {
        // The lambda keeps no state, so this single instance can be shared.
        val FADE_OUT = FadeOutLambda()
    }
}
