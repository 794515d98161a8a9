/*
 * Chooses the slide animation spec for a transition segment. Entering (PreEnter to Visible) uses
 * the enter transition's slide spec, and exiting (Visible to PostExit) uses the exit transition's.
 * Any other segment, or a missing slide, falls back to d.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.d
import androidx.compose.ui.unit.IntOffset

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SlideSpecLambda(
    val owner: AnimatedEnterExitModifier
) : Lambda<FiniteAnimationSpec<IntOffset>>(1), Function1<Transition.Segment<EnterExitState>, FiniteAnimationSpec<IntOffset>> {
    override operator fun invoke(it: Transition.Segment<EnterExitState>): FiniteAnimationSpec<IntOffset> {
        if (it.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            return owner.enterTransition.data.slide?.animationSpec ?: d
        } else if (it.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
            return owner.exitTransition.data.slide?.animationSpec ?: d
        }
        return d
    }
}
