/*
 * Wraps Compose's internal AnimatedEnterExitImpl as a composable in this package, so callers can
 * drive enter and exit animations from a Transition they own.
 */
package valvovia

import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.OnLookaheadMeasured
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun <T> AnimatedEnterExitLambda(
    transition: Transition<T>,
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    shouldDispose: (EnterExitState, EnterExitState) -> Boolean,
    onLookaheadMeasured: OnLookaheadMeasured,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Passes every argument through unchanged and in the same order, with no state or logic of its
    // own, so all behavior comes from the arguments.
    AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDispose, onLookaheadMeasured, content)
}
