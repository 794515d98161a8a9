/*
 * Builds placeholder gallery lists for a style key. The list holds one item of the matching class,
 * with empty strings, a null image and GalleryItemTarget.None as its target, repeated quantity
 * times. The style keys match those of GallerySectionMapper, and "video" gives
 * ItemChildLandscapeSmall as the tags path does. mapForIdChannel is separate and pulls a channel
 * id out of a path-like string.
 */
package gpm.tnt_premier.featureGallery.sections.mappers

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureGallery.sections.models.ItemChildIcon
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscape
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscapeSmall
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortrait
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortraitWatchHistory
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquare
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquareBig
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquareOverlay
import gpm.tnt_premier.objects.PostModel

import javax.inject.Inject

/**
 * The class has no dependencies and no state.
 */
class GallerySectionMockMapper @Inject constructor() {

    fun map(style: String, quantity: Int): List<PostModel> {
        // An unknown style leaves item null, and map then returns an empty list.
        val item = when (style) {
            "video" -> {
                ItemChildLandscapeSmall(
                    "", null, "",
                    target = GalleryItemTarget.None
                )
            }
            "portrait" -> {
                ItemChildPortrait(
                    "", null, "",
                    GalleryItemTarget.None,
                    size = ItemChildPortrait.PortraitSize.COMMON
                )
            }
            "little_portrait_watch_history" -> {
                // The bare null goes in the parameter after size, the slot that
                // GallerySectionMapper fills with freemium.
                ItemChildPortraitWatchHistory(
                    "", null, "", "",
                    target = GalleryItemTarget.None,
                    size = ItemChildPortrait.PortraitSize.LITTLE,
                    null,
                    progress = 0
                )
            }
            "landscape" -> {
                ItemChildLandscape(
                    "", null,
                    target = GalleryItemTarget.None
                )
            }
            "little_portrait" -> {
                ItemChildPortrait(
                    "", null, "",
                    GalleryItemTarget.None,
                    size = ItemChildPortrait.PortraitSize.LITTLE
                )
            }
            "square" -> {
                ItemChildSquare(
                    "", null, "",
                    GalleryItemTarget.None
                )
            }
            "icon" -> {
                ItemChildIcon(
                    "", null,
                    GalleryItemTarget.None
                )
            }
            "square_with_text" -> {
                ItemChildSquareOverlay(
                    "", null, "", "",
                    GalleryItemTarget.None
                )
            }
            "big_square" -> {
                ItemChildSquareBig(
                    "", null,
                    GalleryItemTarget.None
                )
            }
            else -> null
        }

        return mutableListOf<PostModel>()
            .apply {
                // A quantity of 0 or below gives an empty range and an empty list. The one item
                // instance is added on each pass, so quantity 3 yields the same object three
                // times.
                for (i in 1..quantity) {
                    // A null item adds nothing however large quantity is.
                    item?.let { add(it) }
                }
            }
    }

    /**
     * For example, "tv/channel/42/live" gives "42". A string that contains "channel" but not
     * "channel/", such as "mychannel", comes back whole. This happens because substringAfter
     * returns the input when the delimiter is missing, and substringBefore then finds no slash.
     */
    fun mapForIdChannel(channel: String): String =
        if (channel.contains("channel")) channel.substringAfter("channel/").substringBefore("/") else ""
}
