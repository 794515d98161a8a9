/*
 * These patches replace the strategy outright: the strategy reducer maps each one to its matching
 * strategy, whatever the current strategy is.
 */
package one.premier.features.player.orientation.strategy

import one.premier.base.redux.api.IPatch

sealed interface OrientationStrategyPatch : IPatch {

    data object FullFree : OrientationStrategyPatch

    data class Lock(
        val landscape: Boolean,
    ) : OrientationStrategyPatch

    data class FreeWithSensor(
        val currentLandscape: Boolean,
    ) : OrientationStrategyPatch
}
