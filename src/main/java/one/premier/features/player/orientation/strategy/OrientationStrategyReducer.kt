/*
 * Reduces a strategy by a patch: top-level strategy patches replace it, and any other patch
 * reaches only a FreeWithSensor strategy's own reducer.
 */
package one.premier.features.player.orientation.strategy

import one.premier.base.redux.api.IPatch
import one.premier.features.player.orientation.strategy.sensor.reduce

internal fun OrientationStrategy.reduce(patch: IPatch): OrientationStrategy {
    // This check comes first, so a top-level patch replaces even a FreeWithSensor strategy instead
    // of going to the sensor reducer.
    if (patch is OrientationStrategyPatch) {
        return when (patch) {
            OrientationStrategyPatch.FullFree -> OrientationStrategy.FullFree
            is OrientationStrategyPatch.Lock -> OrientationStrategy.Locked(patch.landscape)
            is OrientationStrategyPatch.FreeWithSensor -> OrientationStrategy.FreeWithSensor(patch.currentLandscape)
        }
    }

    // Locked and FullFree ignore sensor patches and return the same instance.
    return when (this) {
        is OrientationStrategy.FreeWithSensor -> reduce(patch)
        else -> this
    }
}
