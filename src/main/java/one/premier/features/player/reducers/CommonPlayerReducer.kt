/*
 * Handles generic update actions by marking the player as closing or by mapping lifecycle actions
 * to the state's lifecycle value. Paused keeps whether the player was stopped and whether it was
 * playing. Any other update action returns the state unchanged.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.LifecycleState
import one.premier.features.player.data.PlayerState

class CommonPlayerReducer : IPlayerReducer<UpdateAction> {
    override fun reduce(currentState: PlayerState, action: UpdateAction): PlayerState {
        return when (action) {
            is UpdateAction.PlayerClosing -> currentState.copy(playerClosing = true)
            is UpdateAction.UpdateLifecycleState -> {
                // This when has no else branch, so it compiles only while Resumed and Paused cover
                // every lifecycle action subtype.
                val lifecycleState = when (action) {
                    is UpdateAction.UpdateLifecycleState.Resumed -> LifecycleState.Resumed
                    is UpdateAction.UpdateLifecycleState.Paused -> {
                        LifecycleState.Paused(
                            wasPlayerStopped = action.wasPlayerStopped,
                            wasPlaying = action.wasPlaying,
                        )
                    }
                }
                currentState.copy(lifecycleState = lifecycleState)
            }
            else -> currentState
        }
    }
}
