/*
 * Replaces the ad indicator list in the player state with the action's list, converted to an
 * immutable list. A null list in the action clears the indicators to null.
 */
package one.premier.features.player.reducers

import kotlinx.collections.immutable.toImmutableList
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class AdIndicatorsReducer : IPlayerReducer<UpdateAction.UpdateAdIndicators> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.UpdateAdIndicators): PlayerState {
        return currentState.copy(
            adIndicators = action.adIndicators?.toImmutableList()
        )
    }
}
