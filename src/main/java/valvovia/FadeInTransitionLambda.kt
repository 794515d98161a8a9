/*
 * Enter-transition factory for animated content that ignores its scope and always returns a 700 ms
 * tween fade-in.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import kotlin.jvm.internal.Lambda

class FadeInTransitionLambda(i: Int) : Lambda<EnterTransition>(i), (AnimatedContentTransitionScope<*>) -> EnterTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition =
        fadeIn(animationSpec = tween(durationMillis = 700))

    /**
     * One shared INSTANCE of arity 1 lets callers reuse a single object instead of allocating one
     * per use.
     */
    companion object {
        @JvmField
        val INSTANCE = FadeInTransitionLambda(1)
    }
}
