/*
 * Composable content for an animated-visibility block that draws the brightness indicator.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import one.premier.features.player.gesture.BrightnessIndicator

class BrightnessIndicatorVisibility(private val kind: Int, private val brightness: Float?) {
    // Every kind shows the same indicator.
    @Composable
    operator fun invoke(it: AnimatedVisibilityScope) {
        // A null brightness is shown as 0.0.
        BrightnessIndicator(brightness ?: 0.0f)
    }
}
