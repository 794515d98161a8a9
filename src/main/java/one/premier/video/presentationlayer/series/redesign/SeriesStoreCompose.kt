/*
 * Reduces series-screen actions into SeriesStateCompose. The state covers the film, the current
 * season item and the video types listed for it, a preselected video, the last viewed video per
 * season, view history, and per-season load states for series and history. It also holds the
 * paging flow and UI flags for focus, scrolling and hiding. ChangeSeason decides which FilmVideo
 * types are listed. LoadSeries and HistoryLoadState drop the current season's series load entry,
 * while SeriesLoadState records one. ClearState returns to defaults.
 */
package one.premier.video.presentationlayer.series.redesign

import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class SeriesStoreCompose : AbstractStore<SeriesStateCompose>(SeriesStateCompose()) {

    companion object {
        const val PREFETCH_DISTANCE = 20
        const val VIDEO_PAGE_SIZE = 100

        /**
         * Trailer and exclusive seasons each list one type, while regular seasons list episodes
         * together with announcements.
         */
        private val trailerTypes: List<FilmVideo.Type> = listOf(FilmVideo.Type.TRAILER)
        private val episodeTypes: List<FilmVideo.Type> = listOf(FilmVideo.Type.EPISODE, FilmVideo.Type.ANNOUNCE)
        private val exclusiveTypes: List<FilmVideo.Type> = listOf(FilmVideo.Type.EXCLUSIVE)
    }

    override fun newState(oldState: SeriesStateCompose, action: IAction): SeriesStateCompose {
        return when (action) {
            is SeriesActionCompose.Initialize -> {
                // When no video is given, an already stored preselectedVideo is kept.
                action.preselectedVideo?.let {
                    oldState.copy(film = action.film, preselectedVideo = action.preselectedVideo)
                } ?: oldState.copy(film = action.film)
            }

            is SeriesActionCompose.PreselectVideo -> {
                // A new preselection empties viewHistory and both load-state maps, so they are
                // filled again for it. lastViewedVideos is kept.
                action.video?.let { video ->
                    oldState.copy(
                        preselectedVideo = video,
                        viewHistory = emptyMap<String, Nothing>().toImmutableMap(),
                        seriesLoadState = emptyMap<SeasonsItemUiModel, Nothing>().toImmutableMap(),
                        historyLoadState = emptyMap<SeasonsItemUiModel, Nothing>().toImmutableMap(),
                    )
                } ?: oldState.seasonItem?.let { seasonItem ->
                    val lastViewedVideos = oldState.lastViewedVideos.toMutableMap()
                    // When the preselection is cleared, the old one becomes the current season's
                    // last viewed video. If there was none, that season's entry is removed.
                    // Without a current seasonItem, only the preselection is cleared.
                    oldState.preselectedVideo?.let { preselectedVideo ->
                        lastViewedVideos[seasonItem] = preselectedVideo
                    } ?: lastViewedVideos.remove(seasonItem)
                    oldState.copy(preselectedVideo = null, lastViewedVideos = lastViewedVideos.toImmutableMap())
                } ?: oldState.copy(preselectedVideo = null)
            }

            is SeriesActionCompose.ChangeSeason -> {
                // Any season item other than trailers or exclusives is treated as an episode
                // season.
                val videoTypes = when (action.season) {
                    is SeasonsItemUiModel.TrailersItem -> trailerTypes
                    is SeasonsItemUiModel.ExclusiveItem -> exclusiveTypes
                    else -> episodeTypes
                }
                oldState.copy(
                    seasonItem = action.season,
                    videoTypes = videoTypes.toImmutableList(),
                )
            }

            is SeriesActionCompose.LoadSeries -> {
                val lastViewedVideos = oldState.lastViewedVideos.toMutableMap()
                val seriesLoadState = oldState.seriesLoadState.toMutableMap()
                // The pair's first value is the season key and the second is its video. This key
                // can differ from the current seasonItem whose load state is removed below.
                lastViewedVideos[action.lastViewedVideo.first] = action.lastViewedVideo.second
                seriesLoadState.remove(oldState.seasonItem)
                // isRetrying becomes true only when nothing changed: the history is equal by
                // content, the same last viewed video was already stored, and there was no load
                // entry for the current season. So an identical repeated LoadSeries sets it to
                // true.
                oldState.copy(
                    viewHistory = action.viewHistory.mapValues { it.value.toImmutableMap() }.toImmutableMap(),
                    seriesLoadState = seriesLoadState.toImmutableMap(),
                    lastViewedVideos = lastViewedVideos.toImmutableMap(),
                    isRetrying = oldState.viewHistory == action.viewHistory && oldState.lastViewedVideos == lastViewedVideos && oldState.seriesLoadState == seriesLoadState,
                )
            }

            is SeriesActionCompose.SeriesLoadState -> {
                val seriesLoadState = oldState.seriesLoadState.toMutableMap()
                // The new state replaces any earlier state for that gallery item.
                seriesLoadState[action.galleryItem] = action.loadState
                oldState.copy(
                    seriesLoadState = seriesLoadState.toImmutableMap(),
                )
            }

            is SeriesActionCompose.HistoryLoadState -> {
                val historyLoadState = oldState.historyLoadState.toMutableMap()
                val seriesLoadState = oldState.seriesLoadState.toMutableMap()
                historyLoadState[action.galleryItem] = action.loadState
                // A history result also drops the current season's series load entry, as
                // LoadSeries does.
                seriesLoadState.remove(oldState.seasonItem)
                oldState.copy(
                    seriesLoadState = seriesLoadState.toImmutableMap(),
                    historyLoadState = historyLoadState.toImmutableMap(),
                )
            }

            is SeriesActionCompose.SetRetry -> {
                oldState.copy(isRetrying = action.isRetrying)
            }

            is SeriesActionCompose.UpdateSeriesPagingData -> {
                oldState.copy(seriesPagingFlow = action.seriesPagingFlow)
            }

            is SeriesActionCompose.SelectSeries -> {
                oldState.copy(index = action.index)
            }

            is SeriesActionCompose.InvalidateScrollPosition -> {
                oldState.copy(invalidateScroll = action.invalidateScroll)
            }

            is SeriesActionCompose.FocusedRow -> {
                oldState.copy(focused = action.focused)
            }

            is SeriesActionCompose.FocusSeries -> {
                oldState.copy(focusedItem = action.focusedItem)
            }

            is SeriesActionCompose.CanHideSeries -> {
                oldState.copy(canHideSeries = action.canHideSeries)
            }

            is SeriesActionCompose.ClearState -> {
                // Discards all fields, including the paging flow and the per-season maps.
                SeriesStateCompose()
            }

            else -> {
                // Actions not handled here go to the base store.
                super.newState(oldState, action)
            }
        }
    }
}
