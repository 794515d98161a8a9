/*
 * These patches change only the landscape flag of a FreeWithSensor strategy, either by forcing it
 * or from sensor data.
 */
package one.premier.features.player.orientation.strategy.sensor

import one.premier.base.redux.api.IPatch

internal sealed interface FreeWithSensorStrategyPatch : IPatch {
    data class ForceOrientation(
        val landscape: Boolean,
    ) : FreeWithSensorStrategyPatch

    data class SensorDataChanged(
        val sensorLandscape: Boolean,
    ) : FreeWithSensorStrategyPatch
}
