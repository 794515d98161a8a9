/*
 * Holds the arguments of a Crossfade call and replays them on invoke. Kind 0 calls the value-based
 * Crossfade with label as a String; any other kind treats target as a Transition and label as a
 * function from state to content key.
 */
package valvovia

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CrossfadeContentLambda2(
    val target: Any?,
    val modifier: Modifier,
    val animationSpec: FiniteAnimationSpec<Float>,
    val label: Any?,
    val content: @Composable (Any?) -> Unit,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // A label of the wrong type for the chosen kind fails its cast during composition.
        when (kind) {
            0 -> Crossfade(
                target,
                modifier,
                animationSpec,
                label as String,
                content,
            )
            else -> (target as Transition<Any?>).Crossfade(
                modifier,
                animationSpec,
                label as (Any?) -> Any?,
                content,
            )
        }
    }
}
