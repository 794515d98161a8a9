/*
 * Holds the description of one feed gallery section, built from parsed data or through custom, and
 * derives from it whether the section shows a preview, which logo URL to use and whether trailers
 * may play. Only primary-constructor values take part in equals, hashCode and copy.
 * cardGroupOrderNumber and uuid sit outside them, so two equal sections can differ in both, and
 * copy draws a fresh uuid and resets the order number to zero. The companion holds the style and
 * object id strings that the preview rule and callers compare against.
 */
package gpm.tnt_premier.objects.feed

import java.io.Serializable
import java.util.UUID

data class GallerySectionInfo(
    val resourceId: String,
    val type: ItemType,
    val title: String,
    val objectId: String,
    val objectName: String,
    val style: String,
    val styleNew: String?,
    val quantity: Int,
    val name: String,
    val url: String,
    val contentType: String?,
    val pictureType: String,
    val isExternalName: Boolean = false,
    val externalName: String? = null,
    val slug: String,
    val error: Throwable? = null,
    val extraType: String? = null,
    val pictures: Pictures? = null,
    val namePosition: NamePosition? = NamePosition.TOP_LEFT,
    val pageObjectUrl: String? = null,
    val cardGroupLimit: Int? = null,
    /**
     * The feed, feed tab and content type the section comes from, and the tab's place in the
     * feed; empty (null) when the section was not built from a feed tab.
     */
    val feedId: String = "",
    val tabId: String = "",
    val contentTypeId: String = "",
    val orderNumber: Int? = null
) : Serializable {
    var cardGroupOrderNumber = 0
    /**
     * Random for each instance, so it tells apart sections that compare equal.
     */
    val uuid = UUID.randomUUID().toString()

    // Branches are keyed by the declaration position of the item type
    val hasPreview: Boolean
        get() = when (type.ordinal) {
            1 -> true
            // With ordinal 0, every resource except "5524" has a preview.
            0 -> resourceId != "5524"
            // With ordinal 3, a preview needs an effective style (styleNew if non-null, else
            // style) other than top_cards or originals, and an objectId outside the four listed
            // ids. For example, a null styleNew with style "originals" gives false.
            3 -> {
                if (resourceId == "5524") {
                    false
                } else {
                    (styleNew ?: style) !in setOf(TOP_CARDS, ORIGINALS)
                            && objectId !in setOf(
                        TOP_CARDS,
                        SPORT_CHAMPIONSHIPS,
                        SPORT_GROUPS,
                        CATCH_UPS
                    )
                }
            }
            else -> false
        }

    /**
     * Prefers a non-blank primaryTitleLogo. A null, empty or blank one falls back to gHasLogo,
     * which may itself be null.
     */
    val logoUrl: String?
        get() = pictures?.primaryTitleLogo.takeIf { !it.isNullOrBlank() } ?: pictures?.gHasLogo

    /**
     * Only these three item types exclude trailers; every other type allows them.
     */
    val isTrailerAllowed: Boolean
        get() = type != ItemType.PROMO &&
                type != ItemType.BANNER_COMMUNICATION &&
                type != ItemType.BANNER_COMMUNICATION_SMALL

    companion object {
        const val TOP_CARDS = "top_cards"
        const val LANDSCAPE = "landscape"
        const val SPORT_CHAMPIONSHIPS = "sport_championships"
        const val SPORT_GROUPS = "sport_groups"
        const val CATCH_UPS = "catch_ups"

        const val THEMATIC_CONTENT = "with_background"
        const val ORIGINALS = "originals"
        const val COLLECTION_CARDS = "collection"
        const val RECOMMENDATION_CARDS = "recommendation_cards"
        const val VIEW_HISTORY_CARDS = "view_history_cards"
        const val VIEW_PROGRESS_CARDS = "view_progress_cards"
        const val SUBSCRIPTION_CARDS = "subscription_cards"
        const val CHANNEL_GROUP = "channelgroup"
        const val SCROLL_UP = "scroll_up"
        const val DISCLAIMER_DRUG_PROPAGANDA = "disclaimer_drug_propaganda"
        const val DISCLAIMER_WATCH_FOR_FREE = "disclaimer_watch_for_free"
        const val ACTIVATE_PROMO = "activate_promo"
        const val SPORT_BANNERS = "sport_banners"
        const val SPORT_SHELVES = "sport_shelves"

        const val TV_CONTENT = "tv_content"
        const val STYLE_BIG_SQUARE = "big_square"
        const val STYLE_BIG_PORTRAIT = "big_portrait"

        val SECTIONS_FOR_RELOAD_BY_OBJECT_ID: List<String> = listOf(
            SUBSCRIPTION_CARDS,
            VIEW_PROGRESS_CARDS,
            VIEW_HISTORY_CARDS,
            RECOMMENDATION_CARDS
        )

        val CARD_FEED_SOURCE_TYPES: List<ItemType> = listOf(
            ItemType.CARDFEEDSOURCE,
            ItemType.TV_CONTENT_CARDFEEDSOURCE,
            ItemType.THEMATIC_CARDFEEDSOURCE
        )

        /**
         * Builds a section mostly from empty-string defaults. error, pictures, extraType and the
         * feed fields keep their constructor defaults, and namePosition stays TOP_LEFT.
         */
        fun custom(
            type: ItemType,
            objectId: String,
            resourceId: String = "",
            title: String = "",
            objectName: String = "",
            style: String = "",
            styleNew: String = "",
            quantity: Int = 0,
            name: String = "",
            url: String = "",
            contentType: String = "",
            pictureType: String = "",
            isExternalName: Boolean = false,
            slug: String = "",
            cardGroupOrderNumber: Int = 0,
            pageObjectUrl: String? = null
        ): GallerySectionInfo {
            val info = GallerySectionInfo(
                resourceId,
                type,
                title,
                objectId,
                objectName,
                style,
                styleNew,
                quantity,
                name,
                url,
                contentType,
                pictureType,
                isExternalName,
                slug = slug,
                pageObjectUrl = pageObjectUrl
            )
            // Not a constructor parameter, so it has to be assigned on the built instance.
            info.cardGroupOrderNumber = cardGroupOrderNumber
            return info
        }
    }

}
