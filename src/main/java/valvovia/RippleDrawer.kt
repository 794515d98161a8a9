/*
 * Animates and draws a state-layer alpha for hover, focus and drag interactions. handleInteraction
 * keeps a list of active interactions, removing each start when its end arrives. When the last
 * entry changes, it launches an animation of animatedAlpha toward that interaction's alpha from
 * alphaProvider, or toward 0 when none remain. drawRipple reads the current alpha at each draw and
 * paints a circle in the given color. The circle is clipped to the draw bounds when bounded.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.incomingStateLayerAnimationSpecFor
import androidx.compose.material.ripple.outgoingStateLayerAnimationSpecFor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RippleDrawer(
    val bounded: Boolean,
    val alphaProvider: () -> RippleAlpha,
) {
    val animatedAlpha = Animatable(initialValue = 0f)
    var lastInteraction: Interaction? = null
    /**
     * Ordered by arrival, and only the last element decides the target alpha, so a newer hover
     * covers an older focus until it ends.
     */
    val interactions = mutableListOf<Interaction>()

    fun drawRipple(drawScope: DrawScope, radius: Float, color: Color) {
        val alpha = animatedAlpha.value
        // A zero alpha skips drawing entirely, which is the resting state before any interaction.
        if (alpha > 0f) {
            val rippleColor = color.copy(alpha = alpha)
            if (bounded) {
                with(drawScope) {
                    // clipRect with no arguments clips to the whole draw size, so a large radius
                    // cannot spill past the bounds.
                    clipRect { drawCircle(rippleColor, radius) }
                }
            } else {
                drawScope.drawCircle(rippleColor, radius)
            }
        }
    }

    /**
     * Any other interaction type, such as a press, returns before the list or the animation is
     * touched. An end event whose start was never added removes nothing.
     */
    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            else -> return
        }
        val newInteraction = interactions.lastOrNull()
        // Nothing launches while the last entry is unchanged, for example when a focus ends
        // underneath a later hover.
        if (lastInteraction != newInteraction) {
            // We had an old interaction, and have now gone to having no interaction. We should
            // animate to the default state
            if (newInteraction == null) {
                // The outgoing spec is chosen from the interaction just ended, since there is no
                // new one to base it on.
                val animspec = outgoingStateLayerAnimationSpecFor(lastInteraction)
                scope.launch {
                    animatedAlpha.animateTo(0f, animspec)
                }
            } else {
                // The alpha is read fresh at each change. Example: Focus then Hover Enter animates
                // to focusedAlpha, then to hoveredAlpha, and Hover Exit animates back to
                // focusedAlpha.
                val rippleAlpha = alphaProvider()
                val targetAlpha =
                    when (newInteraction) {
                        is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                        is FocusInteraction.Focus -> rippleAlpha.focusedAlpha
                        is DragInteraction.Start -> rippleAlpha.draggedAlpha
                        else -> 0f
                    }
                val animspec = incomingStateLayerAnimationSpecFor(newInteraction)
                scope.launch {
                    animatedAlpha.animateTo(targetAlpha, animspec)
                }
            }
            lastInteraction = newInteraction
        }
    }
}
