/*
 * Turns a vertical drag into a brightness level clamped to 0..1; dragging across a full swipe
 * distance changes the level by 1, and that distance is half the screen height in portrait or a
 * quarter in landscape.
 */
package one.premier.features.player.gesture

import kotlin.math.max
import kotlin.math.min

internal class BrightnessGestureCalculator {

    internal fun calculate(
        dragAmount: Float,
        maxScreenHeight: Int,
        currentBrightness: Float,
        isLandscape: Boolean
    ): Float {

        // An upward drag (negative amount) raises the brightness
        val step = -1 * dragAmount / getSwipeDistance(maxScreenHeight, isLandscape)

        // For example, with a portrait height of 2000, the distance is 1000, so a drag of -250
        // gives a step of 0.25 and a brightness of 0.5 becomes 0.75.
        return min(max(step + currentBrightness, 0f), 1f)
    }

    internal fun getSwipeDistance(maxScreenHeight: Int, isLandscape: Boolean): Int {

        return if (isLandscape) {
            maxScreenHeight / 4
        } else {
            maxScreenHeight / 2
        }
    }

    companion object
}
