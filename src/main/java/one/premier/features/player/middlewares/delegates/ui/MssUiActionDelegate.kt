/*
 * Handles the multi-season selector (MSS) UI actions: showing and hiding it, picking a season or
 * an episode, and retrying a failed load. Each action first updates the selector state through the
 * dispatcher, then fetches data. The film entity is loaded on the IO dispatcher in loadSeasons,
 * and the episode list is paged through MssEpisodesProvider. Both run in the injected scope, and
 * loadJob tracks the one season load in flight. The provider is cleared before each new season or
 * load, so episodes from the previous season are not mixed into the new list.
 */
package one.premier.features.player.middlewares.delegates.ui

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.logger.mssLogger
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.provider.MssEpisodesProvider
import org.koin.java.KoinJavaComponent

/**
 * Consumes only UI.Mss actions; results go back as UpdateAction.MssUpdateAction or Feature actions
 * through the inherited dispatcher.
 */
internal class MssUiActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<UI.Mss>(dispatcher) {

    /**
     * Holds the latest season load so that a new load or retry can cancel it first; null until the
     * first load.
     */
    private var loadJob: Job? = null

    /**
     * Resolved lazily from Koin on first access, so a missing binding fails at first use rather
     * than at construction.
     */
    private val episodesProvider: MssEpisodesProvider by KoinJavaComponent.getKoin().inject()
    private val videoManager: VideoManager by KoinJavaComponent.getKoin().inject()

    override fun consume(actualState: () -> PlayerState, action: UI.Mss) {
        val playerState = actualState()

        // Every MSS action is ignored until the player is ready, and also when there is no content
        // info, because each branch needs the content slug and the current season.
        if (!playerState.isPlayerReady()) return

        val contentInfo = playerState.playbackModel?.contentInfo ?: return
        val currentSeason = playerState.playbackModel.currentVideoInfo.seasonNumber
        when (action) {
            is UI.Mss.ShowMss -> {
                val isVisible = action.isVisible
                dispatcher.dispatch(UpdateAction.MssUpdateAction.ShowMss(isVisible))
                // Outside of TV the data is only loaded when the selector gets shown
                if (!isTv() && !isVisible) return
                // On TV nothing is loaded while the current season is already selected
                if (isTv() && playerState.mssState.selectedSeason == currentSeason) return
                // If seasons already loaded successfully, only the episode paging is refreshed,
                // without forcing the first page; otherwise the full season load runs.
                if (playerState.mssState.seasonsLoadState is Success) {
                    episodesProvider.updatePagingData(scope, contentInfo.slug, currentSeason, loadFirstPage = false)
                } else {
                    loadSeasons(contentInfo.slug, currentSeason)
                }
            }

            is UI.Mss.OnMssSeasonSelected -> {
                val selectedSeason = action.seasonNumber
                dispatcher.dispatch(UpdateAction.MssUpdateAction.UpdatedSelectedSeason(selectedSeason))
                episodesProvider.clear()
                // A first-page load is forced only when the chosen season differs from the playing
                // one, or when the playing season is unknown. For example, current 2 and selected
                // 3 gives true, while current 2 and selected 2 gives false.
                val needsUpdate = currentSeason?.let { selectedSeason != it } ?: true
                episodesProvider.updatePagingData(scope, contentInfo.slug, selectedSeason, loadFirstPage = needsUpdate)
            }

            is UI.Mss.OnMssEpisodeSelected -> {
                val seasonVideoId = action.videoId
                if (!isTv()) {
                    dispatcher.dispatch(UpdateAction.MssUpdateAction.ShowMss(false))
                }
                // Picking the episode that is already playing only closes the selector (off TV)
                // and does not restart playback.
                if (playerState.playbackModel.currentVideoInfo.videoId != seasonVideoId) {
                    val mediaSource = MediaContentSource.Premier.buildVod(seasonVideoId, contentInfo.mediaType, contentInfo.contentId)
                    val currentEpisode = episodesProvider.getVideoEntity(seasonVideoId)
                    // Playback starts from the saved position only for a known, unwatched episode.
                    // For example, positionSeconds 90 gives 90000 ms, while a watched or unknown
                    // episode gives 0.
                    val pauseDuration = if (currentEpisode == null || currentEpisode.watched) {
                        0L
                    } else {
                        currentEpisode.positionSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                    }
                    dispatcher.dispatch(Feature.PlayMssMedia(mediaSource, pauseDuration))
                }
            }

            is UI.Mss.OnRetry -> {
                // Retries with the same season and slug that ShowMss would use.
                loadSeasons(contentInfo.slug, playerState.playbackModel.currentVideoInfo.seasonNumber)
            }
        }
    }

    /**
     * Binds the provider's paging call to this delegate's scope.
     */
    private fun updatePagingData(slug: String, seasonNumber: Int?, needsUpdate: Boolean) {
        episodesProvider.updatePagingData(scope, slug, seasonNumber, loadFirstPage = needsUpdate)
    }

    private fun loadSeasons(slug: String?, seasonNumber: Int?) {
        mssLogger.i { "loadSeasons. season: $seasonNumber, slug: '$slug'" }
        // A missing season or slug is reported as a failed load result right away, without setting
        // the pending state or starting a coroutine.
        if (seasonNumber == null || slug == null) {
            val error = Throwable("Failed to load MSS data")
            mssLogger.e(error) { "Failed to load MSS data" }
            dispatcher.dispatch(UpdateAction.MssUpdateAction.UpdateLoadingResult(Result.failure<Any>(error)))
            return
        }
        dispatcher.dispatch(UpdateAction.MssUpdateAction.SetSeasonsPending)
        episodesProvider.clear()

        // Cancelling the previous job stops an older request from dispatching its result after a
        // newer one has started.
        loadJob?.cancel()
        loadJob = scope.launch(exceptionHandler) {
            val res = withContext(Dispatchers.IO) { runCatching { videoManager.getFilmEntity(slug) } }
            // On success, the film's seasons become the loading result. On failure, the error
            // does.
            res.fold(
                onSuccess = { res ->
                    dispatcher.dispatch(UpdateAction.MssUpdateAction.UpdateLoadingResult(Result.success(res)))
                    updatePagingData(slug, seasonNumber, needsUpdate = false)
                },
                onFailure = {
                    dispatcher.dispatch(UpdateAction.MssUpdateAction.UpdateLoadingResult(Result.failure<Any>(it)))
                },
            )
        }
    }
}
