/*
 * Copies the user pause flag from the action into PlayerState. The deeplink pause flag and all
 * other fields keep their values.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

internal class IsPausedByUserReducer : IPlayerReducer<UpdateAction.IsPausedByUserUpdated> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.IsPausedByUserUpdated,
    ): PlayerState =
        currentState.copy(
            isPausedByUser = action.isPausedByUser,
        )
}
