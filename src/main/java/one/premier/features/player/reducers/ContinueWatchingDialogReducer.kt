package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.ContinueWatchingDialogState
import one.premier.features.player.data.PlayerState

/**
 * Show makes the continue-watching dialog visible with the given texts and thumbnail; Hide returns
 * it to the hidden state the player starts with.
 */
internal class ContinueWatchingDialogReducer : IPlayerReducer<UpdateAction.ContinueWatchingDialogUpdate> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.ContinueWatchingDialogUpdate,
    ): PlayerState =
        currentState.copy(
            continueWatchingDialogState = when (action) {
                is UpdateAction.ContinueWatchingDialogUpdate.Show -> ContinueWatchingDialogState(
                    isVisible = true,
                    titleForPlayer = action.titleForPlayer,
                    name = action.name,
                    thumbnailUrl = action.thumbnailUrl,
                )
                UpdateAction.ContinueWatchingDialogUpdate.Hide -> ContinueWatchingDialogState(isVisible = false)
            }
        )
}
