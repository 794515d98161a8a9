/*
 * Recommendations contract with a remote path and a cache. The V1 call returns feeds for a show
 * id, and the other fetch returns recommendation info by film id, which can be stored in the cache
 * and read back.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.domain.entity.recommendations.RecommendationsInfo
import gpm.tnt_premier.objects.Feeds
import io.reactivex.Completable
import io.reactivex.Single

interface RecommendationsRepo {
    fun getRecommendationsV1(
        deviceId: String?,
        profileID: String?,
        showId: String
    ): Single<Feeds>

    fun getRecommendations(
        filmUmaId: String
    ): Single<RecommendationsInfo>

    /**
     * expirationTimeMs defaults to null, so callers may leave out an age limit.
     */
    fun getRecommendationsFromCache(
        filmUmaId: String,
        expirationTimeMs: Long? = null
    ): Single<RecommendationsInfo>

    fun putRecommendationsToCache(
        filmUmaId: String,
        recommendations: RecommendationsInfo
    ): Completable
}
