/*
 * Reduces the state by passing each patch to its strategy reducer, and builds a new state only
 * when that returns a different instance.
 */
package one.premier.features.player.orientation

import one.premier.base.redux.api.IPatch
import one.premier.features.player.orientation.strategy.reduce

internal fun OrientationState.reduce(patch: IPatch): OrientationState {
    return smartCopy(
        strategy = strategy.reduce(patch)
    )
}
