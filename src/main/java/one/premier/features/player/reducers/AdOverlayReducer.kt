/*
 * Records in the player state whether the ad overlay is active, taking the flag straight from the
 * action and leaving all other state untouched.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class AdOverlayReducer : IPlayerReducer<UpdateAction.AdOverlayChanged> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.AdOverlayChanged): PlayerState {
        return currentState.copy(
            isAdOverlayActive = action.isActive
        )
    }
}
