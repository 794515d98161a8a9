/*
 * Supplies a fixed 700 ms tween fade-out as the exit transition, whatever scope it receives.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Exit transition that fades the content out over 700 ms.
 */
internal class FadeOutTransitionFactory : (AnimatedContentTransitionScope<*>) -> ExitTransition {

	override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition = fadeOut(
		animationSpec = tween(
			durationMillis = 700,
		),
	)

	companion object {
		// @JvmField makes INSTANCE a plain static field for Java callers, with no getter.
		@JvmField
		val INSTANCE: FadeOutTransitionFactory = FadeOutTransitionFactory()
	}
}
