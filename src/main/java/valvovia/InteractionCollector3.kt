/*
 * Keeps a list of the hover, focus and press interactions that are still active. After each event,
 * it passes the newest one to target. emit updates the shared interactions list, then launches a
 * coroutine in scope that carries target, that interaction and the constant 18.
 */
package valvovia

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Tracks active hover, focus and press interactions and hands the latest one to [target]. */
class InteractionCollector(
    val interactions: ArrayList<Interaction>,
    val scope: CoroutineScope,
    val target: InteractionTarget,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        val isHoverEnter = value is HoverInteraction.Enter
        val interactions = this.interactions
        if (isHoverEnter) {
            interactions.add(value)
        } else if (value is HoverInteraction.Exit) {
            // Exit, Unfocus, Release and Cancel remove the start event they point to. An end event
            // whose start is absent leaves the list unchanged.
            interactions.remove(value.enter)
        } else if (value is FocusInteraction.Focus) {
            interactions.add(value)
        } else if (value is FocusInteraction.Unfocus) {
            interactions.remove(value.focus)
        } else if (value is PressInteraction.Press) {
            interactions.add(value)
        } else if (value is PressInteraction.Release) {
            interactions.remove(value.press)
        } else if (value is PressInteraction.Cancel) {
            interactions.remove(value.press)
        }
        // Null when nothing is active, for example after an Enter followed by its own Exit.
        val interaction = interactions.lastOrNull()
        this.scope.launch(block = SuspendDispatchLambda3(this.target, interaction, 18))
    }
}
