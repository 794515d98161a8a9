/*
 * Gives every animated-content exit the same fade-out over a 700 millisecond tween, whatever the
 * transition scope.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

internal object FadeOutExit : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        fadeOut(tween(700))
}
