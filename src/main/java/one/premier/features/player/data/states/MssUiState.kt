/*
 * Combines the selector state, playback details and an episode paging flow into one UI state.
 * build fills it from an optional PlaybackModel, and pendingEpisodesCount gives a count capped at
 * 20.
 */
package one.premier.features.player.data.states

import androidx.compose.runtime.Stable
import androidx.paging.PagingData
import gpm.premier.component.presentationlayer.Pending
import kotlinx.coroutines.flow.Flow
import one.premier.features.player.data.PlaybackModel

@Stable
data class MssUiState(
    val mssState: MssState = MssState(),
    val seriesPagingFlow: Flow<PagingData<MssEpisode>>? = null,
    val seasonsCount: Int = 0,
    val currentVideoId: String? = null,
    val currentSeasonNumber: Int = 0,
    val currentVideoEpisodesCount: Int = 0
) {

    /**
     * While seasons are pending, uses the current video's episode count; otherwise uses the
     * selected season's count, or 0 if none is selected. Either value is capped at 20, so 35
     * becomes 20 and 7 stays 7.
     */
    val pendingEpisodesCount: Int
        get() = minOf(
            if (mssState.seasonsLoadState is Pending) {
                currentVideoEpisodesCount
            } else {
                (mssState.currentSeason?.episodesCount ?: 0)
            },
            20
        )

    companion object {
        // A null playbackModel gives zero counts, season 0 and no current video id.
        fun build(
            mssState: MssState,
            playbackModel: PlaybackModel?,
            seriesPagingFlow: Flow<PagingData<MssEpisode>>?
        ): MssUiState {
            return MssUiState(
                mssState = mssState,
                seasonsCount = playbackModel?.contentInfo?.seasonsCount ?: 0,
                currentVideoEpisodesCount = playbackModel?.currentVideoInfo?.episodesCount ?: 0,
                currentVideoId = playbackModel?.currentVideoInfo?.videoId,
                currentSeasonNumber = playbackModel?.currentVideoInfo?.seasonNumber ?: 0,
                seriesPagingFlow = seriesPagingFlow
            )
        }

        // Seasons are pending and there is no playback or flow, so pendingEpisodesCount is 0.
        fun defaultValue(): MssUiState {
            return build(
                mssState = createMssPendingState(),
                playbackModel = null,
                seriesPagingFlow = null
            )
        }
    }
}
