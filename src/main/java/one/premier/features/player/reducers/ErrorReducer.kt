/*
 * Applies error updates to the player state. A requirements error sets requirementsError and
 * decides which playback target stays pending. A stub error sets only stubError, and any other
 * error action returns the state as it was.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.PlayerRequirementsError

internal class ErrorReducer : IPlayerReducer<UpdateAction.ErrorUpdateAction> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.ErrorUpdateAction,
    ): PlayerState =
        when (action) {
            is UpdateAction.RequirementsError -> {
                val playerError = action.error
                // A cleared error drops the pending target; a requirement error keeps an existing one
                val pendingTarget = when (playerError) {
                    null -> null
                    is PlayerRequirementsError.AuthRequired ->
                        currentState.pendingRestrictedPlaybackTarget ?: playerError.playbackModel
                    is PlayerRequirementsError.SubscriptionRequired ->
                        currentState.pendingRestrictedPlaybackTarget ?: playerError.playbackModel
                    else -> currentState.pendingRestrictedPlaybackTarget
                }

                // Both fields change in one copy. For example, with no pending target,
                // AuthRequired stores its own playbackModel as the target. A later
                // SubscriptionRequired keeps that first target rather than its own model. Any
                // other requirements error type keeps whatever target was there.
                currentState.copy(
                    requirementsError = playerError,
                    pendingRestrictedPlaybackTarget = pendingTarget,
                )
            }

            is UpdateAction.StubError -> {
                val playerStub = action.stub

                // Only stubError changes, so a stub error and a requirements error can both be
                // held at once.
                currentState.copy(
                    stubError = playerStub,
                )
            }

            else -> currentState
        }
}
