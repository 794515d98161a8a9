/*
 * Loads cardgroups, promo groups and tags for a ResourceParam as RxJava Singles and pairs each
 * repository call with cache bookkeeping keyed by param.idForCache. When allowed, the first-page
 * getters try the cache first and fall back to the network call, whose result is passed to the
 * matching put-to-cache method. The next-page getters fetch by URL and pass each page to an
 * update-in-cache method through a replacer or merger object. Cardgroup calls also send a profile
 * id from credentialHolder, while promo and tag calls send none.
 */
package gpm.tnt_premier.di.modules.providers

import android.content.Context
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.repository.gpmUma.CardgroupRepo
import gpm.tnt_premier.domain.repository.gpmUma.PromoRepo
import gpm.tnt_premier.domain.repository.gpmUma.TagRepo
import gpm.tnt_premier.legacy.ILegacyCardGroupInteractor
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.params.ResourceParam
import io.reactivex.Single
import one.premier.base.injector.Injector
import javax.inject.Inject

@Deprecated(message = "Надо будет удалить. Сейчас, к сожалению, из-за rx, этот объект связан с Presenter:(")
class GalleryDetailInteractor @Inject constructor(
    private val cardgroupRepo: CardgroupRepo,
    private val tagRepo: TagRepo,
    private val promoRepo: PromoRepo,
    private val credentialHolder: CredentialHolder
) : ILegacyCardGroupInteractor {

    companion object {
        /**
         * Host text looked for in feed source URLs and replaced with feedUrl.
         */
        val BASE_URL = "premier.one"
    }

    /**
     * Resolved from Injector on first access, not at construction.
     */
    protected val context: Context by lazy {
        Injector.inject(null, Context::class.java)
    }

    /**
     * Read once from the premier_feed_url resource; a blank value turns URL rewriting off.
     */
    protected val feedUrl: String by lazy {
        context.getString(R.string.premier_feed_url)
    }

    override fun getCardgroup(param: ResourceParam, allowCache: Boolean): Single<Cardgroup> {
        return if (allowCache) {
            // The fallback Single is built when this method runs, which also calls
            // notMainProfileId, but RxJava subscribes to it only if the cache Single fails.
            cardgroupRepo.getCardgroupFromCache(param.idForCache)
                .onErrorResumeNext(getCardgroup(param, false))
        } else {
            val objectId = param.objectId
            val style = param.style
            val name = param.name
            val quantity = param.quantity
            // The network result is passed to putCardgroupToCache under idForCache through
            // andThenDo.
            cardgroupRepo
                .getCardgroup(
                    credentialHolder.notMainProfileId(),
                    objectId,
                    style,
                    name,
                    quantity
                )
                .andThenDo { cardgroupRepo.putCardgroupToCache(param.idForCache, it) }
        }
    }

    override fun getCardfeedsourceByURL(param: ResourceParam, url: String, allowCache: Boolean): Single<Cardgroup> {
        val profileId = credentialHolder.notMainProfileId()
        var baseUrl = url
        // Point links at the configured feed host when one is set
        if (feedUrl.isNotBlank() && baseUrl.contains(BASE_URL)) {
            baseUrl = baseUrl.replace(BASE_URL, feedUrl)
        }
        return cardgroupRepo.getCardfeedsourceByUrl(profileId, baseUrl)
    }

    override fun getCardgroupNext(param: ResourceParam, nextPageUrl: String): Single<Cardgroup> {
        val profileId = credentialHolder.notMainProfileId()
        // The page reaches the cached entry through CardgroupReplacer, whereas
        // getCardfeedsourceNext uses CardgroupMerger on the same key.
        return cardgroupRepo
            .getCardgroupByUrl(nextPageUrl, profileId)
            .andThenDo { cardgroupRepo.updateCardgroupInCache(param.idForCache, CardgroupReplacer(it)) }
    }

    override fun getCardfeedsourceNext(param: ResourceParam, nextPageUrl: String): Single<Cardgroup> {
        val profileId = credentialHolder.notMainProfileId()
        return cardgroupRepo
            .getCardfeedsourceByUrl(profileId, nextPageUrl)
            .andThenDo { cardgroupRepo.updateCardgroupInCache(param.idForCache, CardgroupMerger(it)) }
    }

    override fun getPromo(param: ResourceParam, allowCache: Boolean): Single<Promogroup> {
        return if (allowCache) {
            // As with cardgroups, the network fallback is built eagerly and subscribed to only on
            // a cache error.
            promoRepo.getPromoFromCache(param.idForCache).onErrorResumeNext(getPromo(param, false))
        } else {
            promoRepo.getPromo(param.objectId, param.style, param.name, param.quantity)
                .andThenDo { promoRepo.putPromoToCache(param.idForCache, it) }
        }
    }

    /**
     * Promo pages are fetched without a profile id and folded into the cache with PromoMerger.
     */
    override fun getPromoNext(param: ResourceParam, nextPageUrl: String): Single<Promogroup> =
        promoRepo.getPromoByUrl(nextPageUrl)
            .andThenDo { promoRepo.updatePromoInCache(param.idForCache, PromoMerger(it)) }

    override fun getTags(param: ResourceParam, allowCache: Boolean): Single<Tags> {
        return if (allowCache) {
            tagRepo.getTagsFromCache(param.idForCache).onErrorResumeNext(getTags(param, false))
        } else {
            tagRepo.getTags(param.objectId, param.style, param.name, param.quantity)
                .andThenDo { tagRepo.putTagsToCache(param.idForCache, it) }
        }
    }

    /**
     * Tag pages go through TagsMerger into the entry that getTags stored under the same
     * idForCache.
     */
    override fun getTagsNext(param: ResourceParam, nextPageUrl: String): Single<Tags> =
        tagRepo.getTagsByUrl(nextPageUrl)
            .andThenDo { tagRepo.updateTagsInCache(param.idForCache, TagsMerger(it)) }

}
