/*
 * Copies the deeplink pause flag from the action into PlayerState. Every other field, including
 * the user pause flag, keeps its value.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

internal class IsPausedByDeeplinkReducer : IPlayerReducer<UpdateAction.IsPausedByDeeplinkUpdated> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.IsPausedByDeeplinkUpdated,
    ): PlayerState =
        currentState.copy(
            isPausedByDeeplink = action.isPausedByDeeplink,
        )
}
