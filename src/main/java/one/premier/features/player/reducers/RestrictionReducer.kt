/*
 * Replaces the restrictions on a ready player state with those carried by the action.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class RestrictionReducer : IPlayerReducer<PlayerState, UpdateAction.RestrictionUpdated> {
    override fun reduce(
        state: PlayerState,
        action: UpdateAction.RestrictionUpdated,
    ): PlayerState {
        // In any state other than Ready, the update is discarded rather than deferred.
        return if (state is PlayerState.Ready) {
            state.copy(restrictions = action.restrictions)
        } else {
            state
        }
    }
}
