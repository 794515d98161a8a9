/*
 * Gives animated content a 700 ms tween fade-in as its enter transition; one shared instance lives
 * in the companion.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import kotlin.jvm.internal.Lambda

class FadeInTransitionLambda2(arity: Int) : Lambda<EnterTransition>(arity),
    (AnimatedContentTransitionScope<*>) -> EnterTransition {
    /**
     * The scope is never read, so every transition gets the same fade.
     */
    override fun invoke(contentScope: AnimatedContentTransitionScope<*>): EnterTransition {
        return fadeIn(tween(700))
    }

    companion object {
        @JvmField
        val fadeInTransition = FadeInTransitionLambda2(1)
    }
}
