package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.navigation.models.tabResource.ItemType
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.ResultsItemTags
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import javax.inject.Inject

/**
 * What a gallery item opens when clicked. Ids and titles are taken as FilmInitData takes them.
 */
class TargetMapper @Inject constructor() {

    /**
     * A promo item opens the film its target names; a promo item without a valid target opens
     * nothing.
     */
    fun map(item: ResultsItemPromo?): GalleryItemTarget =
        item?.takeIf { it.isValidTarget }
            ?.let { GalleryItemTarget.Film(it.parseTargetId(), it.title) }
            ?: GalleryItemTarget.None

    /**
     * A card opens its film (the card's object).
     */
    fun map(item: ResultsItemCardgroup?): GalleryItemTarget =
        item?.objectApi?.id
            ?.let { GalleryItemTarget.Film(it, item.objectApi.name) }
            ?: GalleryItemTarget.None

    /**
     * A card of the viewing history plays its video from the position reached.
     */
    fun mapH(item: ResultsItemCardgroup?): GalleryItemTarget =
        item?.objectApi?.id
            ?.let {
                GalleryItemTarget.HistoryView(
                    id = it,
                    type = item.objectApi.type?.name.orEmpty(),
                    title = item.objectApi.name,
                    video = item.video,
                    position = item.position,
                    externalIds = item.externalIds,
                )
            }
            ?: GalleryItemTarget.None

    /**
     * A tag's video plays at once.
     */
    fun map(item: ResultsItemTags?): GalleryItemTarget =
        item?.id
            ?.let { GalleryItemTarget.Video(it, ItemType.TAGS.name, item.title, item.thumbnailUrl, item.ageRestriction) }
            ?: GalleryItemTarget.None
}
