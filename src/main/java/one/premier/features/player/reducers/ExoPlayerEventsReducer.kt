/*
 * Turns player engine events into PlayerState changes. Playback-state codes are mapped to
 * ExoPlayerState and written into the current state's exoPlayerState holder. Track changes replace
 * the quality, audio and text track lists and the preferred selections. First-frame events set
 * isFirstFrameRendered, and any other ExoAction is ignored.
 */
package one.premier.features.player.reducers

import kotlinx.collections.immutable.toImmutableList

import one.premier.features.player.actions.ExoAction
import one.premier.features.player.data.ExoPlayerState
import one.premier.features.player.data.PlaybackConfig
import one.premier.features.player.data.PlayerState

internal class ExoPlayerEventsReducer : IPlayerReducer<ExoAction> {
    override fun reduce(
        currentState: PlayerState,
        action: ExoAction,
    ): PlayerState =
        when (action) {
            is ExoAction.StateChanged -> {
                // Values of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED
                val playerState = when (action.playbackState) {
                    1 -> ExoPlayerState.IDLE
                    2 -> ExoPlayerState.BUFFERING
                    3 -> ExoPlayerState.READY
                    4 -> ExoPlayerState.ENDED
                    else -> return currentState
                }
                // Unlike the other branches, this writes into exoPlayerState.value on the incoming
                // state and returns that same instance instead of a copy. An unknown code such as
                // 0 or 5 returns early, before any write.
                currentState.exoPlayerState.value = playerState
                currentState
            }

            is ExoAction.TracksChanged -> {
                // The preferred quality and text track from the action are written together with
                // the new lists in one copy. The lists are turned into immutable lists first.
                currentState.copy(
                    playbackConfig = currentState.playbackConfig.copy(
                        preferredVideoQuality = action.currentVideoQuality,
                        preferredTextTrack = action.currentTextTrack,
                    ),
                    videoQualities = action.videoQualities.toImmutableList(),
                    audioTracks = action.audioTracks.toImmutableList(),
                    textTracks = action.textTracks.toImmutableList(),
                )
            }

            is ExoAction.FirstFrameRendered -> {
                currentState.copy(isFirstFrameRendered = action.isRendered)
            }

            else -> currentState
        }
}
