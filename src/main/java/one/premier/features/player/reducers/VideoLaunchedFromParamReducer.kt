/*
 * Stores the action's launch parameter in videoLaunchedFromParam of a copied player state,
 * overwriting any earlier value and touching nothing else.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

internal class VideoLaunchedFromParamReducer : IPlayerReducer<UpdateAction.SetVideoLaunchedFromParam> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.SetVideoLaunchedFromParam): PlayerState {
        return currentState.copy(
            videoLaunchedFromParam = action.param
        )
    }
}
