/*
 * Switches the ready player's video data to the track reported in the action.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady

class UpdateVideoDataReducer : IPlayerReducer<UpdateAction.VideoDataUpdated> {
    override fun reduce(
        state: PlayerState,
        action: UpdateAction.VideoDataUpdated,
    ): PlayerState {
        val trackInfo = action.trackInfo
        // The state changes only when the player is ready, track info is present and its id
        // differs from the current filmVideoId. A repeated id leaves the state, including its
        // start position, untouched.
        return if (state.isPlayerReady() && trackInfo != null && trackInfo.id != state.mediaContentSource.videoData.filmVideoId) {
            // The start position is reset to 0, and season, episode and external id come from the
            // new track. The external id becomes null when the track has no tv.
            state.copy(
                mediaContentSource = state.mediaContentSource.updateVideoData(
                    updatedContentSource = state.mediaContentSource.videoData.copy(
                        filmVideoId = trackInfo.id,
                        startPosition = 0L,
                        seasonNumber = trackInfo.season,
                        episodeNumber = trackInfo.episode,
                        filmExternalId = trackInfo.tv?.slug,
                    ),
                ),
            )
        } else {
            state
        }
    }
}
