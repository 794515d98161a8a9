/*
 * Builds the gallery model from a feed response: the first tab's name becomes the title and each
 * of its resources becomes one section, chosen by the resource's content-type model. The four
 * handled models (tag, cardgroup, cardfeedsource, promogroup) each set their own ItemType but copy
 * the same fields. Null resources and any other model give null and are dropped by mapNotNull, so
 * sections keep the resources' order with the gaps closed. Missing strings become empty and a
 * missing quantity becomes 0. The mapper holds no state, so its calls need no particular order.
 */
package gpm.tnt_premier.features.feed.businesslayer.mapper

import android.net.Uri
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.MainGalleryData
import javax.inject.Inject

/**
 * Has an injectable no-argument constructor and no fields, so any instance gives the same results
 * for the same input.
 */
class FeedMapper @Inject constructor() {

    companion object {
        /**
         * Object ids of the sections whose cards are loaded before the gallery shows its
         * sections. The tree names no such section.
         */
        val NEED_PRELOAD_CARDS: List<String> = emptyList()
    }

    /**
     * Returns an empty title and no sections when the feed has no tabs, while a first tab with
     * null resources keeps its name but gets no sections. filmId and genreId are handed to every
     * resource but change only cardfeedsource urls.
     */
    fun map(feeds: Feeds, filmId: String?, genreId: String?): MainGalleryData {
        // Only the first tab of the feed is used
        val currentTab = feeds.tabs?.firstOrNull()
        // For resources [tag, null, unknown model, promogroup] this yields two sections, a tags
        // section then a promo section.
        val itemsList = currentTab?.let { tab ->
            tab.resources?.mapNotNull {
                map(filmId, genreId, feeds, tab, it)
            }
        } ?: emptyList()
        return MainGalleryData(title = currentTab?.name.orEmpty(), sections = itemsList)
    }

    /**
     * Maps one resource of the given tab, where feed and tab supply only feedId and tabId.
     */
    fun map(
        filmId: String?,
        genreId: String?,
        feed: Feeds,
        tab: TabsItem,
        resource: ResourcesItem?
    ): GallerySectionInfo? {
        // A null resource is skipped rather than treated as an error.
        if (resource == null) return null

        // The model is compared exactly, so a different case, or a null contentType or model,
        // falls through to else and the resource is skipped. In every branch title and objectName
        // both come from resource.name, while name comes from extraParams, so a field change has
        // to be made in all four branches.
        return when (resource.contentType?.model) {
            "tag" -> {
                // Tag sections get ItemType.TAGS, and the other branches differ from this one only
                // in type and, for cardfeedsource, in url.
                val gallery = ItemType.TAGS
                GallerySectionInfo(
                    feedId = feed.id,
                    tabId = tab.id.orEmpty(),
                    resourceId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    name = resource.extraParams?.name.orEmpty(),
                    url = resource.url.orEmpty(),
                    contentTypeId = resource.contentType?.id.orEmpty(),
                    contentType = resource.contentType?.model,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    slug = resource.slug.orEmpty(),
                    extraType = resource.extraParams?.type,
                )
            }

            "cardgroup" -> {
                val gallery = ItemType.CARDGROUP
                GallerySectionInfo(
                    feedId = feed.id,
                    tabId = tab.id.orEmpty(),
                    resourceId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    name = resource.extraParams?.name.orEmpty(),
                    url = resource.url.orEmpty(),
                    contentTypeId = resource.contentType?.id.orEmpty(),
                    contentType = resource.contentType?.model,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    slug = resource.slug.orEmpty(),
                    extraType = resource.extraParams?.type,
                )
            }

            "cardfeedsource" -> {
                // A null url gives an empty string, not a url holding only the query parameters.
                val gallery = ItemType.CARDFEEDSOURCE
                // Only this branch uses filmId and genreId. They are appended as query parameters,
                // so url a/b with film 42 and genre 7 becomes a/b?target_item=42&genre_id=7; a null
                // film or genre is left out. Other branches pass the url unchanged.
                GallerySectionInfo(
                    feedId = feed.id,
                    tabId = tab.id.orEmpty(),
                    resourceId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    name = resource.extraParams?.name.orEmpty(),
                    url = (resource.url?.let(Uri::parse)
                        ?.buildUpon()
                        ?.apply { filmId?.let { appendQueryParameter("target_item", it) } }
                        ?.apply { genreId?.let { appendQueryParameter("genre_id", it) } }
                        ?.toString().orEmpty()),
                    contentTypeId = resource.contentType?.id.orEmpty(),
                    contentType = resource.contentType?.model,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    slug = resource.slug.orEmpty(),
                    extraType = resource.extraParams?.type,
                )
            }

            "promogroup" -> {
                val gallery = ItemType.PROMO
                GallerySectionInfo(
                    feedId = feed.id,
                    tabId = tab.id.orEmpty(),
                    resourceId = resource.id.orEmpty(),
                    type = gallery,
                    title = resource.name.orEmpty(),
                    objectId = resource.objectId.orEmpty(),
                    objectName = resource.name.orEmpty(),
                    style = resource.extraParams?.style.orEmpty(),
                    styleNew = resource.extraParams?.styleNew,
                    quantity = resource.extraParams?.quantity ?: 0,
                    name = resource.extraParams?.name.orEmpty(),
                    url = resource.url.orEmpty(),
                    contentTypeId = resource.contentType?.id.orEmpty(),
                    contentType = resource.contentType?.model,
                    pictureType = resource.extraParams?.pictureType.orEmpty(),
                    slug = resource.slug.orEmpty(),
                    extraType = resource.extraParams?.type,
                )
            }

            else -> null
        }

    }

}
