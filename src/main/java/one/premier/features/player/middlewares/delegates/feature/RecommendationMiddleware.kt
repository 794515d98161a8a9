/*
 * Handles the fetch-recommendation action by requesting recommendation data in the background and
 * dispatching the result as a state update. A request starts only when the player is ready, the
 * first captions cue point has no overlay URL, the current media item is the last one, both ids
 * are known, and no earlier request is still running.
 */
package one.premier.features.player.middlewares.delegates.feature

import gpm.tnt_premier.objects.uma.ChapterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.provider.RecommendationRepository
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class RecommendationMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope
) : BasePlayerMiddleware<Feature.FetchRecommendation>(dispatcher) {
    // Resolved lazily from the Koin root scope
    internal val recommendationRepository: RecommendationRepository by KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<RecommendationRepository>() }
    }

    /**
     * Holds the most recently launched request, so later actions can skip fetching while it is
     * still active.
     */
    private var fetchJob: Job? = null

    override fun consume(actualState: () -> PlayerState, action: Feature.FetchRecommendation) {
        val state = actualState()
        if (state.isPlayerReady()) {
            val point = state.cuePointState.cuePoints.firstOrNull {
                it.chapterType == ChapterType.CAPTIONS
            } ?: return
            if (!point.overlayUrl.isNullOrEmpty()) return
            // With no current player the comparison yields null rather than false, so nothing is
            // requested.
            val isLastMediaItem = currentPlayer?.hasNextMediaItem() == false
            if (!isLastMediaItem) return
            val filmVideoId = state.mediaContentSource?.mediaInfo?.filmVideoId
            val contentId = state.playbackModel?.contentInfo?.contentId

            // Only one recommendation request at a time
            if (fetchJob?.isActive == true) return

            if (filmVideoId != null && contentId != null) {
                // Runs in the supplied scope, and the job is stored before it finishes so that
                // repeated actions are ignored meanwhile.
                fetchJob = scope.launch {
                    val data = recommendationRepository.getRecommendationData(filmVideoId, contentId)
                    dispatcher.dispatch(UpdateAction.SetRecommendationData(data))
                }
            }
        }
    }
}
