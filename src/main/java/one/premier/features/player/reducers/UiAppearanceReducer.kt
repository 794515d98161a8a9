/*
 * Replaces the whole UI appearance in the player state with the one carried by the action, leaving
 * every other field as it was.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

internal class UiAppearanceReducer : IPlayerReducer<UpdateAction.UiAppearanceUpdated> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.UiAppearanceUpdated): PlayerState {
        return currentState.copy(
            uiAppearance = action.uiAppearance
        )
    }
}
