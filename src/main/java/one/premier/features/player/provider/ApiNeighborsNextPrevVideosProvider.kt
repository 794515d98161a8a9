/*
 * Looks up the next and previous episode ids of a video through the neighbors API and keeps the
 * last non-null answer for one videoId. getNeighborVideoIds calls loadNeighbors, which runs under
 * a mutex: concurrent callers wait their turn, and a repeat call for the same id reads the cache
 * instead of requesting again. A failed request gives null ids, and errors that qualify as
 * graceful-degradation candidates are also sent as a business metric.
 */
package one.premier.features.player.provider

import gpm.tnt_premier.objects.video.EpisodeNeighbors
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import org.koin.java.KoinJavaComponent

class ApiNeighborsNextPrevVideosProvider(
    private val api: IUmaOnlineAccessor,
) {

    /**
     * Holds one entry only: a successful load for another videoId replaces it, and a null result
     * leaves the old entry in place.
     */
    private var cachedNeighbors: Pair<String, EpisodeNeighbors>? = null // videoId to EpisodeNeighbors
    private val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()
    private val requestMutex = Mutex()

    /**
     * Holding the lock across the request lets a second caller with the same id find the first
     * caller's cached result.
     */
    private suspend fun loadNeighbors(videoId: String): EpisodeNeighbors? = requestMutex.withLock {
        runCatching {
            cachedNeighbors.takeIf { it?.first == videoId }?.second ?: api
                .getEpisodeNeighbors(videoId)
                .result
                ?.also {
                    cachedNeighbors = videoId to it
                }
        }.onFailure { error ->
            // Если упала ошибка, то мы свалились на ошибку не контентого характера, считаем, что произошел graceful degradation
            if (error.isGracefulDegradationCandidate()) {
                val message = GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                    error,
                    "Ошибка получения данных /uma-api/metainfo/video/*/contenttvs/neighbors",
                )
                businessMetricsFeature.sendBusinessMetrics(message)
            }
        }.getOrNull()
    }

    suspend fun getNeighborVideoIds(videoId: String): Pair<String?, String?> {
        val neighbors = loadNeighbors(videoId)
        // First is the next id and second the previous id; both are null when loading failed.
        return neighbors?.next?.id to neighbors?.previous?.id
    }
}
