/*
 * Starts a background load of neighboring videos when a PreloadNeighbors action arrives and the
 * player is ready. The work runs in the supplied coroutine scope, and the job handle is kept so
 * that a newer request replaces the previous one.
 */
package one.premier.features.player.middlewares.delegates.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.provider.ApiNeighborsNextPrevVideosProvider
import org.koin.java.KoinJavaComponent
import valvovia.PreloadNeighborsLambda

class PreloadNeighborsMiddleware(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<Feature.PreloadNeighbors>(dispatcher) {

    /**
     * Resolved lazily from the global Koin container on first access rather than passed in through
     * the constructor.
     */
    internal val neighborsProvider by KoinJavaComponent.getKoin().inject<ApiNeighborsNextPrevVideosProvider>()

    /**
     * Holds the most recently launched preload and is written only in consume.
     */
    private var preloadJob: Job? = null

    override fun consume(actualState: () -> PlayerState, action: Feature.PreloadNeighbors) {
        // Requests made while the player isn't ready are dropped rather than queued, and any job
        // already running keeps going.
        if (!actualState().isPlayerReady()) return
        // Only the latest request runs; an earlier one still loading is cancelled.
        preloadJob?.cancel()
        // The missing neighbors are fetched and added to the player's playlist.
        preloadJob = scope.launch { PreloadNeighborsLambda(this@PreloadNeighborsMiddleware, action)(this) }
    }
}
