/*
 * Replaces the current program on the channel UI with the one from the action. When no channel UI
 * is set, it stays null and the program is dropped.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

class CurrentProgramUpdateReducer : IPlayerReducer<UpdateAction.CurrentProgramUpdated> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.CurrentProgramUpdated): PlayerState {
        return currentState.run {
            copy(
                channelUi = channelUi?.copy(
                    currentProgram = action.currentProgram,
                )
            )
        }
    }
}
