package gpm.tnt_premier.features.feed.businesslayer.providers

import android.net.Uri
import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.SportMainBannerGame
import gpm.tnt_premier.objects.channels.CatchUpsResponse
import gpm.tnt_premier.objects.feed.BannerCommunicationSection
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.datalayer.accessors.UMA_API_FEEDS_PATH
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import org.koin.java.KoinJavaComponent

/**
 * Loads the data of the feed's sections. Promo items are kept in memory per section url until
 * the promo cache is cleared (for example after a sign-out) or their lifetime ends.
 */
class FeedProvider {

    internal val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    private val onboardingConfigManager: OnboardingConfigManager by KoinJavaComponent.getKoin().inject()

    private val promoCache: ICache = MemoryCache()

    /**
     * Section loads started by loadSectionData run here, off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun getPromoSectionItems(section: GallerySectionInfo): List<ResultsItemPromo> {
        promoCache.get<ResultsItemPromo>(section.url)?.let { cached ->
            return cached.filterNotNull()
        }
        val items = api.getFeedsPromoByUrl(section.url).result?.list.orEmpty()
        promoCache.put(section.url, items)
        return items
    }

    suspend fun getCatchUpsByUrl(url: String): CatchUpsResponse = api.getCatchUpsByUrl(url)

    /**
     * The feed (its tabs and their resources) with the given id; params go along as query
     * parameters.
     */
    suspend fun getFeeds(id: String, params: Map<String, String>): Feeds =
        api.getFeeds(id, params).result ?: throw IllegalStateException("Feed $id has no result")

    /**
     * The games of a sport main banner section. These are not cached, so every call (forced or
     * not) asks the server.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadSportMainBanner(section: GallerySectionInfo, force: Boolean): List<SportMainBannerGame> =
        api.getSportMainBannersByUrl(section.url).result?.result?.sportMainBannerGames.orEmpty()

    /**
     * Loads the data of one showcase section in the background. callback gets Success with the
     * section's data, or Fail with the error; a cancelled load calls it with nothing.
     */
    fun loadSectionData(
        force: Boolean,
        section: GallerySectionInfo,
        sendCacheFalseParam: Boolean = false,
        callback: (States<GallerySection>) -> Unit,
    ): Job = scope.launch {
        val state: States<GallerySection> = try {
            Success(loadSectionDataInternal(force, section, sendCacheFalseParam))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Fail(e)
        }
        callback(state)
    }

    /**
     * Picks the request by the section's type and object id. sendCacheFalseParam adds cache=false
     * to the card requests. Banner sections get the onboarding configs of their slug, which a
     * forced load refreshes; nothing else is cached here.
     */
    suspend fun loadSectionDataInternal(
        force: Boolean,
        section: GallerySectionInfo,
        sendCacheFalseParam: Boolean,
    ): GallerySection {
        val cache = if (sendCacheFalseParam) false else null
        return when (section.type) {
            ItemType.PROMO -> api.getFeedsPromoByUrl(section.url).result
            ItemType.BANNER_COMMUNICATION, ItemType.BANNER_COMMUNICATION_SMALL -> BannerCommunicationSection(
                onboardingConfigManager.getOnboardingConfig(slug = section.slug, forceRefresh = force).getOrThrow()
            )
            ItemType.CHANNEL_GROUP -> api.getChannelsSections(section.url).result
            else -> when (section.objectId) {
                GallerySectionInfo.CATCH_UPS -> api.getCatchUpsByUrl(section.url)
                GallerySectionInfo.SPORT_GROUPS -> api.getSportGroupsByUrl(section.url).result?.result
                GallerySectionInfo.SPORT_CHAMPIONSHIPS -> api.getSportChampionshipsByUrl(section.url).result?.result
                "sport_shelves" -> api.getSportBannersByUrl(section.url).result?.result
                else -> api.getCardfaceByUrl(section.url, cache).result
            }
        } ?: throw IllegalStateException("No data for section ${section.objectId}")
    }

    /**
     * The next page of a view progress section: the cards last viewed before lastViewedTime.
     */
    suspend fun loadViewProgressCards(section: GallerySectionInfo, lastViewedTime: Int): Cardgroup {
        val url = Uri.parse(section.url).buildUpon()
            .appendQueryParameter("last_viewed_time", lastViewedTime.toString())
            .build()
            .toString()
        return api.getCardfaceByUrl(url, null).result ?: Cardgroup(results = emptyList())
    }

    /**
     * The first page of a card group (feeds/cardgroup/{showCaseSlug}): style, section as name,
     * smallCardsPageSize as quantity, pagination as limit, the picture type, sensitive_content when
     * withNovelties is set, and the filters, all as query parameters.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun feedCard(
        isPuller: Boolean,
        showCaseSlug: String?,
        style: String?,
        section: String?,
        pagination: Int?,
        smallCardsPageSize: Int?,
        pictureType: String?,
        withNovelties: Boolean?,
        nonCardFilters: Map<String, String>?,
    ): Cardgroup? = api.getCardfaceByUrl(
        cardgroupUrl(showCaseSlug, style, section, smallCardsPageSize, pagination, pictureType, withNovelties, nonCardFilters),
        null,
    ).result

    /**
     * The first page of a collection; the collection's name comes in as style.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getCollections(
        page: Boolean,
        showCaseSlug: String?,
        style: String?,
        pagination: Int?,
        smallCardsPageSize: Int?,
        pictureType: String?,
        nonCardFilters: Map<String, String>?,
    ): Cardgroup? = api.getCardfaceByUrl(
        cardgroupUrl(showCaseSlug, style, null, smallCardsPageSize, pagination, pictureType, null, nonCardFilters),
        null,
    ).result

    /**
     * A further page of a collection by its url, with the filters as query parameters.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getCollections(collections: Boolean, url: String?, filterParams: Map<String, String>): Cardgroup? =
        url?.let { api.getCardgroupByUrl(it, filterParams) }

    /**
     * A further page of a card group (a shelf) by its url, with the filters as query parameters.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun feedCardfaceByShelf(
        collections: Boolean,
        url: String,
        filterParams: Map<String, String>,
        isLoadDetailed: Boolean,
    ): Cardgroup? = api.getCardgroupByUrl(url, filterParams)

    /**
     * The key of a card group's further page: its link as the server gives it (requested as is by
     * feedCardfaceByShelf).
     */
    fun getFixedUrl(url: String): String = url

    /**
     * The key of a collection's further page: its link as the server gives it (requested as is by
     * getCollections).
     */
    fun getCollectionsFixedUrl(url: String): String = url

    private fun cardgroupUrl(
        objectId: String?,
        style: String?,
        name: String?,
        quantity: Int?,
        limit: Int?,
        pictureType: String?,
        isSensitiveContent: Boolean?,
        filters: Map<String, String>?,
    ): String {
        val builder = Uri.parse(UMA_API_FEEDS_PATH + "cardgroup/" + objectId.orEmpty()).buildUpon()
        style?.let { builder.appendQueryParameter("style", it) }
        name?.let { builder.appendQueryParameter("name", it) }
        quantity?.let { builder.appendQueryParameter("quantity", it.toString()) }
        limit?.let { builder.appendQueryParameter("limit", it.toString()) }
        pictureType?.let { builder.appendQueryParameter("picture_type", it) }
        isSensitiveContent?.let { builder.appendQueryParameter("sensitive_content", it.toString()) }
        filters?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    fun clearPromoCache() {
        promoCache.clear()
    }
}
