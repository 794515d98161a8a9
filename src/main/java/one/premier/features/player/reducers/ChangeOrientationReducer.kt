/*
 * Stores the orientation carried by an orientation-changed action in the player state, returning a
 * copy with only that field replaced.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class ChangeOrientationReducer : IPlayerReducer<UpdateAction.OrientationChanged> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.OrientationChanged,
    ): PlayerState {
        return currentState.copy(orientationState = action.orientationState)
    }
}
