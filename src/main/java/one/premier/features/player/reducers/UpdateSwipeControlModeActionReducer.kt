/*
 * Copies the player state with only the swipe control mode swapped for the action's value, so this
 * reducer acts as a plain setter for that one field.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

internal class UpdateSwipeControlModeActionReducer : IPlayerReducer<UpdateAction.UpdateSwipeControlMode> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.UpdateSwipeControlMode): PlayerState {
        return currentState.copy(
            swipeControlMode = action.swipeControlMode
        )
    }
}
