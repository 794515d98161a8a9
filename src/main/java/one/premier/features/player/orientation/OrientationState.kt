/*
 * Holds the orientation strategy, FullFree by default.
 */
package one.premier.features.player.orientation

import one.premier.features.player.orientation.strategy.OrientationStrategy

internal data class OrientationState(
    val strategy: OrientationStrategy = OrientationStrategy.FullFree,
) {
    fun smartCopy(strategy: OrientationStrategy): OrientationState =
        if (this.strategy !== strategy)
            OrientationState(strategy)
        else
            this
}
