package valvovia

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAnimation

/**
 * Runs the ripple animation and removes the press from the active ripples once it ends
 */
suspend fun pressRipple(
    rippleAnimation: RippleAnimation,
    rippleStates: RippleStateHolderProvider,
    press: PressInteraction.Press,
) {
    // finally also runs on cancellation, so an interrupted animation still removes the press from
    // ripples.
    try {
        rippleAnimation.animate()
    } finally {
        rippleStates.ripples.remove(press)
    }
}
