/*
 * Updates one field of the resume point state per action, such as the resume position, the current
 * content position, whether to ask to continue, or play-when-ready, and leaves the other fields as
 * they were. Clear resets the whole resume state to its defaults.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction.UpdateResumePointState
import one.premier.features.player.actions.UpdateAction.UpdateResumePointState.Clear
import one.premier.features.player.actions.UpdateAction.UpdateResumePointState.UpdateAskContinueToPlay
import one.premier.features.player.actions.UpdateAction.UpdateResumePointState.UpdateContentPosition
import one.premier.features.player.actions.UpdateAction.UpdateResumePointState.UpdatePlayWhenReady
import one.premier.features.player.actions.UpdateAction.UpdateResumePointState.UpdateResumePoint
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.ResumePointState

class ResumePointReducer : IPlayerReducer<UpdateResumePointState> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateResumePointState,
    ): PlayerState {
        // The when is an expression without an else branch, so every UpdateResumePointState
        // subtype must be listed. All other parts of PlayerState are copied unchanged.
        return currentState.copy(
            resumePointState = when (action) {
                is UpdateResumePoint -> currentState.resumePointState.copy(resumePointMs = action.resumePointMs)
                is UpdateContentPosition -> currentState.resumePointState.copy(contentPositionMs = action.contentPositionMs)
                is UpdateAskContinueToPlay -> currentState.resumePointState.copy(askContinuePlay = action.askContinueToPlay)
                is UpdatePlayWhenReady -> currentState.resumePointState.copy(playWhenReady = action.playWhenReady)
                // Builds a fresh ResumePointState with its default values, which drops every
                // stored resume field at once.
                Clear -> ResumePointState()
            },
        )
    }
}
