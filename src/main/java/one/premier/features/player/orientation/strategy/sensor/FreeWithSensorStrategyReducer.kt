/*
 * Sets the landscape flag from a forced or a sensor patch, and leaves the strategy as it is for
 * any other patch.
 */
package one.premier.features.player.orientation.strategy.sensor

import one.premier.base.redux.api.IPatch
import one.premier.features.player.orientation.strategy.OrientationStrategy

internal fun OrientationStrategy.FreeWithSensor.reduce(
    patch: IPatch,
): OrientationStrategy.FreeWithSensor {
    // Both cases copy, so an unchanged flag still yields a new instance and a new state.
    return when (patch) {
        is FreeWithSensorStrategyPatch.ForceOrientation -> copy(landscape = patch.landscape)
        is FreeWithSensorStrategyPatch.SensorDataChanged -> copy(landscape = patch.sensorLandscape)
        else -> this
    }
}
