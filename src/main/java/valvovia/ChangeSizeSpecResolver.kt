/*
 * Chooses the size-animation spec for one enter/exit transition segment. Entering uses the enter
 * transition's changeSize spec and exiting uses the exit transition's. Every other segment, and a
 * changeSize that is null, ends with EnterExitTransitionKt.e.
 */
package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.unit.IntSize

class ChangeSizeSpecResolver(val owner: AnimatedEnterExitModifier) : Function1<Transition.Segment<EnterExitState>, FiniteAnimationSpec<IntSize>> {

    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<IntSize> {
        // Falls back to the default spec when no change-size spec applies.
        val initialSize: FiniteAnimationSpec<IntSize>?
        if (segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            // A null changeSize makes this null, and the elvis at the return then substitutes
            // EnterExitTransitionKt.e.
            initialSize = owner.enterTransition.data.changeSize?.animationSpec
        } else if (segment.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
            initialSize = owner.exitTransition.data.changeSize?.animationSpec
        } else {
            // Segments such as Visible back to PreEnter read neither transition.
            initialSize = EnterExitTransitionKt.e
        }
        return initialSize ?: EnterExitTransitionKt.e
    }
}
