package gpm.tnt_premier.features.feed.businesslayer.managers

import android.net.Uri
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.NamePosition
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.tnt_premier.params.ResourceParam
import gpm.tnt_premier.server.datalayer.accessors.UMA_API_FEEDS_PATH
import gpm.tnt_premier.server.misc.toRxSingle
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Entry point of the feed screens to the feed's data.
 */
class FeedManager {

    val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()

    /**
     * Promo items are loaded anew on next use, e.g. for another profile after a sign-out.
     */
    fun clearPromoCache() {
        feedProvider.clearPromoCache()
    }

    /**
     * Callback-style loads run here and call back on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Feeds loaded by getFeeds, by feed id, until clearFeedsCache.
     */
    private val feedsCache = ConcurrentHashMap<String, Feeds>()

    /**
     * First pages of card groups, tags and promo groups, by kind and ResourceParam.idForCache,
     * until clearFeedsCache.
     */
    private val firstPagesCache = ConcurrentHashMap<String, Any>()

    /**
     * Loads the feed feedId (kept for getCachedResourcesItem) and calls back with it, or with the
     * error. loadConfigs changes nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getFeeds(feedId: String, loadConfigs: Boolean, callback: (Feeds?, Throwable?) -> Unit) {
        launchForCallback(callback) {
            feedProvider.getFeeds(feedId, emptyMap()).also { feedsCache[feedId] = it }
        }
    }

    /**
     * Loads a feed by its url and calls back with it, or with the error.
     */
    fun getFeedsByUrl(url: String, callback: (Feeds?, Throwable?) -> Unit) {
        launchForCallback(callback) {
            val feeds = feedProvider.api.getFeedsByUrl(url).result
                ?: throw IllegalStateException("Feed $url has no result")
            feeds.id.takeIf { it.isNotEmpty() }?.let { feedsCache[it] = feeds }
            feeds
        }
    }

    /**
     * Forgets the loaded feeds and first pages, so the next loads ask the server.
     */
    fun clearFeedsCache() {
        feedsCache.clear()
        firstPagesCache.clear()
    }

    /**
     * The resource resourceId of the tab tabId of the feed feedId: from the loaded feed, else the
     * feed is loaded first. The callback gets the resource, or the error when the feed fails to
     * load or has no such tab or resource.
     */
    fun getCachedResourcesItem(
        feedId: String,
        tabId: String,
        resourceId: String,
        callback: (ResourcesItem?, Throwable?) -> Unit,
    ) {
        launchForCallback(callback) {
            val feeds = feedsCache[feedId] ?: feedProvider.getFeeds(feedId, emptyMap()).also { feedsCache[feedId] = it }
            feeds.tabs?.firstOrNull { it.id == tabId }
                ?.resources?.firstOrNull { it?.id == resourceId }
                ?: throw NoSuchElementException("No resource $resourceId in tab $tabId of feed $feedId")
        }
    }

    /**
     * A page of a card group: the first one (from the cache when allowCache and loaded before)
     * by the resource's object id, style, name and quantity, else the page nextPageInfo points to.
     */
    fun loadCardGroup(param: ResourceParam, allowCache: Boolean, nextPageInfo: NextPageInfo.Url?): Single<Cardgroup> =
        scope.toRxSingle {
            (if (nextPageInfo != null) {
                feedProvider.feedCardfaceByShelf(false, nextPageInfo.nextUrl, emptyMap(), false)
            } else {
                firstPage("cardgroup", param, allowCache) {
                    feedProvider.feedCard(false, param.objectId, param.style, param.name, null, param.quantity, null, null, null)
                }
            }) ?: throw IllegalStateException("No card group page")
        }

    /**
     * A page of a tag's videos, the first one (cached like loadCardGroup's) or the next.
     */
    fun loadTags(param: ResourceParam, allowCache: Boolean, nextPageInfo: NextPageInfo.Url?): Single<Tags> =
        scope.toRxSingle {
            (if (nextPageInfo != null) {
                feedProvider.api.getTagsByUrl(nextPageInfo.nextUrl).result
            } else {
                firstPage("tags", param, allowCache) {
                    feedProvider.api.getTagsVideo(param.objectId, param.style, param.name, param.quantity).result
                }
            }) ?: throw IllegalStateException("No tags page")
        }

    /**
     * A page of a promo group, the first one (cached like loadCardGroup's) or the next. Without a
     * resource only a next page can be loaded.
     */
    fun loadPromoGroup(param: ResourceParam?, allowCache: Boolean, nextPageInfo: NextPageInfo.Url?): Single<Promogroup> =
        scope.toRxSingle {
            (if (nextPageInfo != null) {
                feedProvider.api.getFeedsPromoByUrl(nextPageInfo.nextUrl).result
            } else {
                requireNotNull(param) { "No promo group to load" }
                firstPage("promo", param, allowCache) {
                    val builder = Uri.parse(UMA_API_FEEDS_PATH + "promo/" + param.objectId).buildUpon()
                    param.style?.let { builder.appendQueryParameter("style", it) }
                    param.name?.let { builder.appendQueryParameter("name", it) }
                    param.quantity?.let { builder.appendQueryParameter("quantity", it.toString()) }
                    feedProvider.api.getFeedsPromoByUrl(builder.build().toString()).result
                }
            }) ?: throw IllegalStateException("No promo group page")
        }

    /**
     * A page of a card feed source: the first one from its url (cached like loadCardGroup's), else
     * the page nextPageInfo points to.
     */
    fun getCardFeedSource(param: ResourceParam, allowCache: Boolean, nextPageInfo: NextPageInfo.Url?, url: String): Single<Cardgroup> =
        scope.toRxSingle {
            (if (nextPageInfo != null) {
                feedProvider.feedCardfaceByShelf(false, nextPageInfo.nextUrl, emptyMap(), false)
            } else {
                firstPage("cardfeedsource", param, allowCache) {
                    feedProvider.api.getCardfaceByUrl(url, null).result
                }
            }) ?: throw IllegalStateException("No card feed source page")
        }

    private val needUpdatePersonalGallery = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Emits each time the personal galleries (such as the viewing progress) are to be reloaded.
     */
    val needUpdatePersonalGalleryFlow: Flow<Boolean> = needUpdatePersonalGallery

    /**
     * Tells the personal galleries shown to reload.
     */
    fun updateNeedUpdatePersonalGallery(need: Boolean) {
        needUpdatePersonalGallery.tryEmit(need)
    }

    /**
     * Loads the cards of each section (from its url) and calls back with each section paired with
     * its card group, or with the first error.
     */
    fun loadSectionsData(
        sections: List<GallerySectionInfo>,
        callback: (List<Pair<GallerySectionInfo, Cardgroup>>?, Throwable?) -> Unit,
    ) {
        launchForCallback(callback) {
            sections.map { section ->
                section to (feedProvider.api.getCardfaceByUrl(section.url, null).result
                    ?: Cardgroup(results = emptyList()))
            }
        }
    }

    /**
     * Runs load in the scope and calls back with its result, or with the error it (or the callback) throws.
     */
    private fun <T> launchForCallback(callback: (T?, Throwable?) -> Unit, load: suspend () -> T) {
        scope.launch {
            try {
                callback(load(), null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                callback(null, e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> firstPage(kind: String, param: ResourceParam, allowCache: Boolean, load: suspend () -> T?): T? {
        val key = kind + ":" + param.idForCache
        if (allowCache) (firstPagesCache[key] as? T)?.let { return it }
        return load()?.also { firstPagesCache[key] = it }
    }

    /**
     * The sections of the feed gid: the resources of its first tab, in order, each bound to the
     * page objectUrl. Resources of an unknown model are left out. typeName (a film id) and slug (a
     * genre id) are added to card feed source urls as target_item and genre_id. Feed sources are
     * not cached here, so forceCacheFeedSources changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadFeed(
        gid: String,
        slug: String?,
        typeName: String?,
        params: Map<String, String>,
        objectUrl: String?,
        forceCacheFeedSources: Boolean,
    ): Result<List<GallerySectionInfo>> = try {
        val feeds = feedProvider.getFeeds(gid, params)
        Result.success(
            feeds.tabs?.firstOrNull()?.resources.orEmpty().mapNotNull {
                it?.let { resource -> mapSection(resource, typeName, slug, objectUrl) }
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * One feed resource as a showcase section, or null when its content model is unknown. A card
     * group or card feed source in the collection, thematic (with background) or TV content style
     * is a section of that kind. Missing strings become empty and a missing quantity 0.
     */
    fun mapSection(resource: ResourcesItem, filmId: String?, genreId: String?, pageObjectUrl: String?): GallerySectionInfo? {
        val style = resource.extraParams?.style
        val type = when (resource.contentType?.model) {
            ContentTypeResources.TAG -> ItemType.TAGS
            ContentTypeResources.PROMOGROUP -> ItemType.PROMO
            ContentTypeResources.CARDGROUP -> when (style) {
                GallerySectionInfo.COLLECTION_CARDS -> ItemType.COLLECTIONS
                GallerySectionInfo.THEMATIC_CONTENT -> ItemType.THEMATIC_CARDGROUP
                GallerySectionInfo.TV_CONTENT -> ItemType.TV_CONTENT_CARDGROUP
                else -> ItemType.CARDGROUP
            }
            ContentTypeResources.CARDFEEDSOURCE -> when (style) {
                GallerySectionInfo.THEMATIC_CONTENT -> ItemType.THEMATIC_CARDFEEDSOURCE
                GallerySectionInfo.TV_CONTENT -> ItemType.TV_CONTENT_CARDFEEDSOURCE
                else -> ItemType.CARDFEEDSOURCE
            }
            ContentTypeResources.BANNER_COMMUNICATION -> ItemType.BANNER_COMMUNICATION
            ContentTypeResources.BANNER_COMMUNICATION_SMALL -> ItemType.BANNER_COMMUNICATION_SMALL
            ContentTypeResources.CHANNELGROUP -> ItemType.CHANNEL_GROUP
            else -> return null
        }
        val extraParams = resource.extraParams
        val url = resource.url.orEmpty().let { url ->
            if (type in GallerySectionInfo.CARD_FEED_SOURCE_TYPES && url.isNotEmpty()) {
                Uri.parse(url).buildUpon().apply {
                    filmId?.let { appendQueryParameter("target_item", it) }
                    genreId?.let { appendQueryParameter("genre_id", it) }
                }.build().toString()
            } else {
                url
            }
        }
        return GallerySectionInfo(
            resourceId = resource.id.orEmpty(),
            type = type,
            title = resource.name.orEmpty(),
            objectId = resource.objectId.orEmpty(),
            objectName = resource.name.orEmpty(),
            style = extraParams?.style.orEmpty(),
            styleNew = extraParams?.styleNew,
            quantity = extraParams?.quantity ?: 0,
            name = extraParams?.name.orEmpty(),
            url = url,
            contentType = resource.contentType?.model,
            pictureType = extraParams?.pictureType.orEmpty(),
            isExternalName = resource.externalName,
            slug = resource.slug.orEmpty(),
            extraType = extraParams?.type,
            pictures = resource.pictures,
            namePosition = NamePosition.entries.firstOrNull { it.position == resource.namePosition } ?: NamePosition.TOP_LEFT,
            pageObjectUrl = pageObjectUrl,
            cardGroupLimit = extraParams?.limit,
        )
    }
}
