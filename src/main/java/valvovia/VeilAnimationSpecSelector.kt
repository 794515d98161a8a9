/*
 * Picks the veil's color animation spec for each transition segment. PreEnter to Visible takes
 * enterAction's veil spec and Visible to PostExit takes exitAction's. c is used when the matching
 * veil is null, and for any other segment such as Visible to Visible.
 */
package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.c
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.Color

import kotlin.jvm.internal.Lambda

/**
 * Picks the veil color animation of the enter or exit transition, falling back to the default spec.
 */
class VeilAnimationSpecSelector(
    private val node: VeilDrawNode
) : Lambda<FiniteAnimationSpec<Color>>(1),
    Function1<Transition.Segment<EnterExitState>, FiniteAnimationSpec<Color>> {

    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Color> {
        val transitioningTo = with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }
        if (transitioningTo) {
            return node.enterAction.data.veil?.animationSpec ?: c
        }
        if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
            return node.exitAction.data.veil?.animationSpec ?: c
        }
        return c
    }
}
