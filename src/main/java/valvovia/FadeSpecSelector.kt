@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.DefaultAlphaAndScaleSpring
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

// Spec selector that attempts to fetch the fade spec from the enter/exit transitions,
// and falls back to the default spec if no alpha animation spec is specified
class FadeSpecSelector(
    val enter: EnterTransition,
    val exit: ExitTransition,
) : Function1<Transition.Segment<EnterExitState>, FiniteAnimationSpec<Float>> {
    /**
     * Entering (PreEnter to Visible) and exiting (Visible to PostExit) segments use their
     * transition's own fade spec. Any other segment, or a transition with no fade, falls back to
     * DefaultAlphaAndScaleSpring.
     */
    override operator fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Float> {
        return with(segment) {
            when {
                EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible -> {
                    enter.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                }
                EnterExitState.Visible isTransitioningTo EnterExitState.PostExit -> {
                    exit.data.fade?.animationSpec ?: DefaultAlphaAndScaleSpring
                }
                else -> DefaultAlphaAndScaleSpring
            }
        }
    }
}
