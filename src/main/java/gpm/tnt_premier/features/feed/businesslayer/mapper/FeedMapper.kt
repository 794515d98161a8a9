package gpm.tnt_premier.features.feed.businesslayer.mapper

import android.net.Uri
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.MainGalleryData

class FeedMapper {

    /**
     * Builds the gallery from the feed's first tab only. With no tabs or no resources, the result
     * has an empty name and no items.
     */
    fun map(feeds: Feeds, filmId: String, genreId: String?): MainGalleryData {
        // Only the first tab of the feed is used
        val currentTab = feeds.tabs?.firstOrNull()
        val itemsList = currentTab?.let { tab ->
            tab.resources?.mapNotNull {
                // Null resources and unsupported content types map to null and are dropped, so the
                // list can be shorter than the tab's resources.
                map(filmId, genreId, feeds, tab, it)
            }
        } ?: emptyList()
        return MainGalleryData(name = currentTab?.name.orEmpty(), galleryItems = itemsList)
    }

    fun map(
        filmId: String,
        genreId: String?,
        feed: Feeds,
        tab: TabsItem,
        resource: ResourcesItem?
    ): GallerySectionInfo? {
        if (resource == null) return null

        // The content type model picks the section type, and any other or missing model yields no
        // section. In every branch, absent strings become empty and a missing quantity becomes 0.
        return when (resource.contentType?.model) {
            "tag" -> {
                val gallery = ItemType.TAGS
                // title and objectName both take the resource name. The sections of the other
                // branches are built the same way apart from their type.
                GallerySectionInfo(
                    id = feed.id,
                    tabId = tab.id.orEmpty(),
                    tabName = tab.name.orEmpty(),
                    resourcesId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    extraParams = resource.extraParams?.name.orEmpty(),
                    urlApi = resource.url.orEmpty(),
                    objectModelId = resource.contentType?.id.orEmpty(),
                    objectModel = resource.contentType?.model,
                    tabPosition = tab.orderNumber,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    objectSlug = resource.slug.orEmpty(),
                    type_ = resource.extraParams?.type,
                )
            }

            "cardgroup" -> {
                val gallery = ItemType.CARDGROUP
                GallerySectionInfo(
                    id = feed.id,
                    tabId = tab.id.orEmpty(),
                    tabName = tab.name.orEmpty(),
                    resourcesId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    extraParams = resource.extraParams?.name.orEmpty(),
                    urlApi = resource.url.orEmpty(),
                    objectModelId = resource.contentType?.id.orEmpty(),
                    objectModel = resource.contentType?.model,
                    tabPosition = tab.orderNumber,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    objectSlug = resource.slug.orEmpty(),
                    type_ = resource.extraParams?.type,
                )
            }

            "cardfeedsource" -> {
                val gallery = ItemType.CARDFEEDSOURCE
                // Only this branch uses filmId and genreId. They are appended as query parameters,
                // so url a/b with film 42 and genre 7 becomes a/b?target_item=42&genre_id=7. Other
                // branches pass the url unchanged.
                GallerySectionInfo(
                    id = feed.id,
                    tabId = tab.id.orEmpty(),
                    tabName = tab.name.orEmpty(),
                    resourcesId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    extraParams = resource.extraParams?.name.orEmpty(),
                    urlApi = (resource.url?.let(Uri::parse)
                        ?.buildUpon()
                        ?.appendQueryParameter("target_item", filmId)
                        ?.appendQueryParameter("genre_id", genreId)
                        .toString()),
                    objectModelId = resource.contentType?.id.orEmpty(),
                    objectModel = resource.contentType?.model,
                    tabPosition = tab.orderNumber,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    objectSlug = resource.slug.orEmpty(),
                    type_ = resource.extraParams?.type,
                )
            }

            "promogroup" -> {
                val gallery = ItemType.PROMO
                GallerySectionInfo(
                    id = feed.id,
                    tabId = tab.id.orEmpty(),
                    tabName = tab.name.orEmpty(),
                    resourcesId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    extraParams = resource.extraParams?.name.orEmpty(),
                    urlApi = resource.url.orEmpty(),
                    objectModelId = resource.contentType?.id.orEmpty(),
                    objectModel = resource.contentType?.model,
                    tabPosition = tab.orderNumber,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    objectSlug = resource.slug.orEmpty(),
                    type_ = resource.extraParams?.type,
                )
            }

            else -> null
        }

    }

}
