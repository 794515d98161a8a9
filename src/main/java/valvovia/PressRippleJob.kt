@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.CommonRippleNode
import androidx.compose.material.ripple.RippleAnimation
import androidx.compose.ui.node.invalidateDraw

// The ripple is dropped and the node redrawn also when the animation fails or is cancelled.
internal suspend fun pressRippleJob(
    animation: RippleAnimation,
    node: CommonRippleNode,
    press: PressInteraction.Press
) = try {
    animation.animate()
} finally {
    node.ripples.remove(press)
    // The redraw is needed so the removed ripple stops being drawn.
    node.invalidateDraw()
}
