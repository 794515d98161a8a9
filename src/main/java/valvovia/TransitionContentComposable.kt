/*
 * Renders one of three Compose animation containers, chosen by kind, from untyped captured
 * arguments. Each argument is cast to the type its container expects. The meaning of firstArg,
 * secondArg and thirdArg changes with kind, so callers must pass them in the matching order. A
 * wrong type fails with ClassCastException during composition.
 */
package valvovia

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TransitionContentComposable(
    private val kind: Int,
    private val target: Any,
    private val firstArg: Any,
    private val modifier: Modifier,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val content: Any,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (kind) {
            // Kind 0 treats target as a Transition: firstArg is the transition spec, secondArg the
            // content key and thirdArg the alignment.
            0 -> (target as Transition<Any?>).AnimatedContent(
                modifier = modifier,
                transitionSpec = firstArg as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
                contentAlignment = thirdArg as Alignment,
                contentKey = secondArg as (Any?) -> Any?,
                content = content as @Composable AnimatedContentScope.(Any?) -> Unit,
            )
            // In kind 1, firstArg maps state to visibility. Any other kind uses target as a
            // MutableTransitionState<Boolean>, with firstArg and secondArg as enter and exit and
            // thirdArg as the label.
            1 -> (target as Transition<Any?>).AnimatedVisibility(
                visible = firstArg as (Any?) -> Boolean,
                modifier = modifier,
                enter = secondArg as EnterTransition,
                exit = thirdArg as ExitTransition,
                content = content as @Composable AnimatedVisibilityScope.() -> Unit,
            )
            else -> AnimatedVisibility(
                visibleState = target as MutableTransitionState<Boolean>,
                modifier = modifier,
                enter = firstArg as EnterTransition,
                exit = secondArg as ExitTransition,
                label = thirdArg as String,
                content = content as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
    }
}
