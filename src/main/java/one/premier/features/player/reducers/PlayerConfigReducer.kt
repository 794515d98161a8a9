/*
 * Applies an incoming player config only while the stage is UNDEFINED; in any other stage the
 * update is dropped and the same state is returned.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState

class PlayerConfigReducer : IPlayerReducer<UpdateAction.PlayerConfigUpdated> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.PlayerConfigUpdated): PlayerState {
        return when (currentState.playerStage) {
            PlayerStage.UNDEFINED -> {
                // The incoming config replaces the current one, except that playerType is carried
                // over from the config already in the state.
                val currentConfig = currentState.playerConfig
                currentState.copy(
                    playerConfig = action.playerConfig.copy(
                        playerType = currentConfig.playerType
                    )
                )
            }

            else -> currentState
        }
    }
}
