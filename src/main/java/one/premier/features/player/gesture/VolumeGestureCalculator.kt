/*
 * Turns a vertical drag into a new volume, clamped to the range 0 to maxVolume.
 */
package one.premier.features.player.gesture

import kotlin.math.max
import kotlin.math.min

class VolumeGestureCalculator {
    internal fun calculate(
        dragAmount: Float,
        maxScreenHeight: Int,
        currentVolume: Float,
        maxVolume: Float,
        isLandscape: Boolean
    ): Float {
        // The sign flip makes an upward (negative) drag raise volume: drag -250, portrait height
        // 1000 (distance 500), max 15, current 5 gives 12.5.
        return min(
            max(
                (dragAmount * -1) * maxVolume / getSwipeDistance(maxScreenHeight, isLandscape) + currentVolume, 0f
            ),
            maxVolume)
    }

    /**
     * Landscape needs half the travel of portrait for the full range; integer division drops
     * remainders.
     */
    internal fun getSwipeDistance(maxScreenHeight: Int, isLandscape: Boolean): Int {
        return if (isLandscape) maxScreenHeight / 4 else maxScreenHeight / 2
    }

    companion object
}
