/*
 * Chooses the float animation spec for the scale part of an enter/exit transition, based on the
 * segment being animated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

class ScaleAnimationSpecSelector(
    val enter: EnterTransition,
    val exit: ExitTransition
) : Lambda<FiniteAnimationSpec<Float>>(1),
    (Transition.Segment<EnterExitState>) -> FiniteAnimationSpec<Float> {
    override fun invoke(segment: Transition.Segment<EnterExitState>): FiniteAnimationSpec<Float> {
        // PreEnter to Visible uses the enter transition's scale spec and Visible to PostExit uses
        // the exit transition's. A missing scale, or any other segment such as Visible to Visible,
        // falls back to EnterExitTransitionKt.b.
        return if (with(segment) { EnterExitState.PreEnter isTransitioningTo EnterExitState.Visible }) {
            this.enter.data.scale?.animationSpec ?: EnterExitTransitionKt.b
        } else if (with(segment) { EnterExitState.Visible isTransitioningTo EnterExitState.PostExit }) {
            this.exit.data.scale?.animationSpec ?: EnterExitTransitionKt.b
        } else {
            EnterExitTransitionKt.b
        }
    }
}
