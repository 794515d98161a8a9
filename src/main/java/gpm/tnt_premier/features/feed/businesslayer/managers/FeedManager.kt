package gpm.tnt_premier.features.feed.businesslayer.managers

import android.net.Uri
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.NamePosition
import kotlinx.coroutines.CancellationException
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
     * One feed resource as a showcase section, or null when its content model is unknown. Missing
     * strings become empty and a missing quantity 0.
     */
    fun mapSection(resource: ResourcesItem, filmId: String?, genreId: String?, pageObjectUrl: String?): GallerySectionInfo? {
        val type = when (resource.contentType?.model) {
            ContentTypeResources.TAG -> ItemType.TAGS
            ContentTypeResources.PROMOGROUP -> ItemType.PROMO
            ContentTypeResources.CARDGROUP -> ItemType.CARDGROUP
            ContentTypeResources.CARDFEEDSOURCE -> ItemType.CARDFEEDSOURCE
            ContentTypeResources.BANNER_COMMUNICATION -> ItemType.BANNER_COMMUNICATION
            ContentTypeResources.BANNER_COMMUNICATION_SMALL -> ItemType.BANNER_COMMUNICATION_SMALL
            ContentTypeResources.CHANNELGROUP -> ItemType.CHANNEL_GROUP
            else -> return null
        }
        val extraParams = resource.extraParams
        val url = resource.url.orEmpty().let { url ->
            if (type == ItemType.CARDFEEDSOURCE && url.isNotEmpty()) {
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
