package gpm.tnt_premier.features.feed.businesslayer.providers

import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.channels.CatchUpsResponse
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

/**
 * Loads the data of the feed's sections. Promo items are kept in memory per section url until
 * the promo cache is cleared (for example after a sign-out) or their lifetime ends.
 */
class FeedProvider {

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    private val promoCache: ICache = MemoryCache()

    suspend fun getPromoSectionItems(section: GallerySectionInfo): List<ResultsItemPromo> {
        promoCache.get<ResultsItemPromo>(section.url)?.let { cached ->
            return cached.filterNotNull()
        }
        val items = api.getFeedsPromoByUrl(section.url).result?.list.orEmpty()
        promoCache.put(section.url, items)
        return items
    }

    suspend fun getCatchUpsByUrl(url: String): CatchUpsResponse = api.getCatchUpsByUrl(url)

    fun clearPromoCache() {
        promoCache.clear()
    }
}
