/*
 * Fetches film recommendations from a remote SEO template rule and parses them into
 * RecommendationsInfo. It also reads and writes those recommendations through a local storage
 * keyed by film id, and loads a watch-also feed from a second API. Every returned stream passes
 * through schedule with the injected provider, so all work runs on that provider's schedulers. The
 * cache methods wrap synchronous storage calls in single or completable, so storage is touched
 * only when the stream is subscribed.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.api.gpmUma.GpmUmaSeoApi
import gpm.tnt_premier.data.api.premierOne.PremierOneShowApi
import gpm.tnt_premier.data.parsers.recommendations.RecommendationsParserImpl
import gpm.tnt_premier.data.storage.gpmUma.recommendations.RecommendationsStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.recommendations.RecommendationsInfo
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.gpmUma.RecommendationsRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.Feeds

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class RecommendationsRepoImpl @Inject constructor(
    private val gpmUmaSeoApi: GpmUmaSeoApi,
    private val premierOneShowApi: PremierOneShowApi,
    private val recommendationsParser: RecommendationsParserImpl,
    private val recommendationsStorage: RecommendationsStorage,
    private val schedulersProvider: SchedulersProvider,
) : RecommendationsRepo {
    /**
     * The film id is sent as filmHubId, and the parser supplies the mapping function applied to
     * the API response.
     */
    override fun getRecommendations(filmUmaId: String): Single<RecommendationsInfo> {
        return gpmUmaSeoApi
            .getSeoTemplateRule(filmHubId = filmUmaId)
            .map(recommendationsParser.toRecommendationsInfo())
            .schedule(schedulersProvider)
    }

    /**
     * expirationTimeMs is passed to storage unchanged, and because the value type is nullable,
     * storage may yield null.
     */
    override fun getRecommendationsFromCache(filmUmaId: String, expirationTimeMs: Long?): Single<RecommendationsInfo?> {
        return single { recommendationsStorage.getRecommendations(filmUmaId, expirationTimeMs) }
            .schedule(schedulersProvider)
    }

    override fun putRecommendationsToCache(filmUmaId: String, recommendations: RecommendationsInfo): Completable {
        // Storage is written only on subscription, not when this method is called.
        return completable { recommendationsStorage.putRecommendations(filmUmaId, recommendations) }
            .schedule(schedulersProvider)
    }

    /**
     * Loads the watch-also feed for showId from the second API, scheduled like the other calls.
     */
    override fun getRecommendationsV1(deviceId: String?, profileID: String?, showId: String): Single<Feeds> {
        return premierOneShowApi.getWatchAlso(showId).schedule(schedulersProvider)
    }
}
