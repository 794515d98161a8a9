/*
 * Supplies film recommendations in two forms. The first form reads the repository cache and falls
 * back to the network, storing fresh results back in the cache. The second form fetches feeds for
 * the current profile and caches them in the feeds repository.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.entity.recommendations.RecommendationsInfo
import gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo
import gpm.tnt_premier.domain.repository.gpmUma.RecommendationsRepo
import gpm.tnt_premier.objects.Feeds
import io.reactivex.Single
import javax.inject.Inject

class RecommendationsInteractor @Inject constructor(
    private val recommendationsRepo: RecommendationsRepo,
    private val configInteractor: ConfigInteractor,
    private val credentialHolder: CredentialHolder,
    private val feedsRepo: FeedsRepo
) {

    /**
     * The network Single is built when this method runs but is subscribed only if the cache read
     * fails. That includes a missing or expired entry. Both paths are mapped to
     * RecommendationsInfo at the end.
     */
    fun getRecommendations(filmUmaId: String): Single<RecommendationsInfo> =
        recommendationsRepo.getRecommendationsFromCache(
            filmUmaId,
            configInteractor.config.cache?.expirationTimeMs ?: 0L
        ).onErrorResumeNext(
            recommendationsRepo.getRecommendations(filmUmaId).andThenDo {
                recommendationsRepo.putRecommendationsToCache(
                    filmUmaId,
                    it
                )
            }
        ).map { it.mapRecommendationsInfo() }

    /**
     * The profile ID is read from the credential holder at call time. The returned feed must have
     * a non-null id, because it is the cache key and a null throws.
     */
    fun getRecommendationsV1(deviceId: String?, filmUmaId: String): Single<Feeds> =
        recommendationsRepo.getRecommendationsV1(
            deviceId = deviceId,
            profileId = credentialHolder.profileID,
            umaId = filmUmaId
        ).andThenDo { feedsRepo.putFeedsToCache(it.id!!, it) }
}
