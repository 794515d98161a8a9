/*
 * Turns feed responses (promogroups, cardgroups and tags) into gallery item models, picking the
 * item class from a type string. Each public map trims or filters the source results, builds one
 * item per entry with targetMapper supplying its target, and drops entries whose type has no
 * branch. Every path ends in pairWithNextPageInfo, so each result pairs the list with a null
 * next-page url. Cardgroup entries go through mapResultsItemCardgroup, which also asks
 * freemiumMapper for a freemium value and knows only the portrait types.
 */
package gpm.tnt_premier.featureGallery.sections.mappers

import gpm.tnt_premier.domain.entity.sublist
import gpm.tnt_premier.featureBase.mappers.FreemiumMapper
import gpm.tnt_premier.featureBase.mappers.TargetMapper
import gpm.tnt_premier.featureGallery.sections.models.ItemChildIcon
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscape
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscapeSmall
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortrait
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortraitWatchHistory
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquare
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquareBig
import gpm.tnt_premier.featureGallery.sections.models.ItemChildSquareOverlay
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.paging.NextPageInfo

import javax.inject.Inject

/**
 * targetMapper is used by every branch, while freemiumMapper is used only by
 * mapResultsItemCardgroup. The class holds no mutable state, so its methods can be called in any
 * order.
 */
class GallerySectionMapper @Inject constructor(
    private val targetMapper: TargetMapper,
    private val freemiumMapper: FreemiumMapper
) {
    /**
     * Null results give an empty list, and size goes to sublist as its max. Unlike the cardgroup
     * paths, entries are not filtered by picture. The watch-history item here gets progress 0 and
     * takes its description from the entry's description.
     */
    fun map(promogroup: Promogroup, type: String, size: Int): Pair<List<PostModel>, NextPageInfo.Url?> =
        promogroup.results
            ?.sublist(from = 0, max = size) { null }
            ?.map {
                // The type is checked per entry, so an unknown type turns every entry into null
                // and filterNotNull leaves an empty list. Null entries still become items with
                // empty strings, because every field read goes through it?. and orEmpty.
                when (type) {
                    "portrait" -> ItemChildPortrait(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        title = it?.title.orEmpty(),
                        target = targetMapper.map(it),
                        size = ItemChildPortrait.PortraitSize.COMMON
                    )
                    "little_portrait" -> ItemChildPortrait(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        title = it?.title.orEmpty(),
                        target = targetMapper.map(it),
                        size = ItemChildPortrait.PortraitSize.LITTLE
                    )
                    "little_portrait_watch_history" -> ItemChildPortraitWatchHistory(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        title = it?.title.orEmpty(),
                        description = it?.description.orEmpty(),
                        target = targetMapper.map(it),
                        size = ItemChildPortrait.PortraitSize.LITTLE,
                        progress = 0
                    )
                    "landscape" -> ItemChildLandscape(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        target = targetMapper.map(it)
                    )
                    "square" -> ItemChildSquare(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        title = it?.title.orEmpty(),
                        target = targetMapper.map(it)
                    )
                    "icon" -> ItemChildIcon(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        target = targetMapper.map(it)
                    )
                    "square_with_text" -> ItemChildSquareOverlay(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        title = it?.title.orEmpty(),
                        subtitle = it?.description.orEmpty(),
                        target = targetMapper.map(it)
                    )
                    "big_square" -> ItemChildSquareBig(
                        id = it?.id.orEmpty(),
                        imageUrl = it?.picture.orEmpty(),
                        target = targetMapper.map(it)
                    )
                    else -> null
                }
            }
            .orEmpty()
            .filterNotNull()
            .pairWithNextPageInfo()

    /**
     * Each cardgroup is cut to size on its own, so three groups with size 10 can give up to 30
     * items. The url of each inner pair is thrown away, and the outer pair again carries null.
     */
    fun map(
        config: AppConfig,
        cardgroupList: List<Cardgroup>,
        type: String,
        size: Int,
        needShowFreemium: Boolean
    ): Pair<List<PostModel>, NextPageInfo.Url?> =
        cardgroupList
            .map { map(config, cardgroup = it, type, size, needShowFreemium).first }
            .flatten()
            .pairWithNextPageInfo()

    /**
     * Entries with a null or empty objectApi picture are removed after the size cut, so fewer than
     * size items can come back. Entries for which mapResultsItemCardgroup returns null are dropped
     * by mapNotNull.
     */
    fun map(
        config: AppConfig,
        cardgroup: Cardgroup,
        type: String,
        size: Int,
        needShowFreemium: Boolean
    ): Pair<List<PostModel>, NextPageInfo.Url?> =
        cardgroup.results
            .sublist(from = 0, max = size) { null }
            .orEmpty()
            .filter { it?.objectApi?.picture.isNullOrEmpty().not() }
            .mapNotNull { mapResultsItemCardgroup(config, cardgroup = it, type, needShowFreemium) }
            .pairWithNextPageInfo()

    /**
     * Uses the same picture filter and mapping as map but skips sublist, so every result with a
     * picture is mapped whatever size is.
     */
    fun mapEx(
        config: AppConfig,
        cardgroup: Cardgroup,
        type: String,
        size: Int,
        needShowFreemium: Boolean
    ): Pair<List<PostModel>, NextPageInfo.Url?> =
        cardgroup.results
            .filter { it?.objectApi?.picture.isNullOrEmpty().not() }
            .mapNotNull { mapResultsItemCardgroup(config, cardgroup = it, type, needShowFreemium) }
            .pairWithNextPageInfo()

    /**
     * freemium is computed before the type is checked, for every entry. The return null statements
     * sit inside the inline let, so they leave this function at once with null, and callers drop
     * that value through mapNotNull.
     */
    fun mapResultsItemCardgroup(
        config: AppConfig,
        cardgroup: ResultsItemCardgroup?,
        type: String,
        needShowFreemium: Boolean
    ): PostModel? =
        freemiumMapper
            .mapToFreemium(cardgroup, config.freemium?.cardgroup, needShowFreemium)
            .let { freemium ->
                (
                    when (type) {
                        "portrait",
                        "little_portrait" -> {
                            // This is reached only for the two types of the outer branch, so one
                            // of its first two cases always matches.
                            val portraitSize = when (type) {
                                "portrait" -> ItemChildPortrait.PortraitSize.COMMON
                                "little_portrait" -> ItemChildPortrait.PortraitSize.LITTLE
                                else -> return null
                            }
                            // Arguments are positional here. The title comes from objectApi.name
                            // rather than a title field, and the freemium value and the entry's
                            // labels are passed on.
                            ItemChildPortrait(
                                cardgroup?.id.orEmpty(),
                                cardgroup?.objectApi?.picture.orEmpty(),
                                cardgroup?.objectApi?.name.orEmpty(),
                                targetMapper.map(cardgroup),
                                portraitSize,
                                freemium,
                                cardgroup?.labels
                            )
                        }
                        "little_portrait_watch_history" -> {
                            // Episode, season and duration come from the entry's video.
                            val details = cardgroup?.video
                            // position is read from the entry itself. For example, duration 3600
                            // and position 900 give 100.0 / 3600 * 900 = 25. A null position
                            // passes the != 0 check and counts as 1, so with duration 3600 it
                            // gives 0.027, which truncates to 0 and is then raised to 1.
                            val position = cardgroup?.position
                            // "<episode> серия <season> сезон", empty when there are no details or a number is zero
                            val metaDataText =
                                if (details != null && details.episode != 0 && details.season != 0) {
                                    "${details.episode} серия ${details.season} сезон"
                                } else {
                                    ""
                                }
                            // watched share in percent, never less than 1
                            val progress =
                                if (details != null && details.duration != null && position != 0) {
                                    (100.0 / (details.duration ?: 1) * (position ?: 1)).toInt()
                                        .takeIf { it > 0 } ?: 1
                                } else {
                                    // This branch is taken when there is no video, its duration is
                                    // null, or position is exactly 0.
                                    1
                                }
                            // Takes mapH, not map, for the target. metaDataText fills the slot
                            // that the promogroup mapper names description.
                            ItemChildPortraitWatchHistory(
                                cardgroup?.id.orEmpty(),
                                cardgroup?.objectApi?.picture.orEmpty(),
                                cardgroup?.objectApi?.name.orEmpty(),
                                metaDataText,
                                targetMapper.mapH(cardgroup),
                                size = ItemChildPortrait.PortraitSize.LITTLE,
                                freemium,
                                progress
                            )
                        }
                        else -> return null
                    }
                    )
            }

    /**
     * Only "video" builds an item, an ItemChildLandscapeSmall that uses the tag entry's
     * thumbnailUrl as its image. Any other type gives an empty list, and null results do too.
     */
    fun map(tags: Tags, type: String, size: Int): Pair<List<PostModel>, NextPageInfo.Url?> =
        tags.results
            ?.sublist(from = 0, max = size) { null }
            ?.map {
                when (type) {
                    "video" ->
                        ItemChildLandscapeSmall(
                            id = it?.id.orEmpty(),
                            imageUrl = it?.thumbnailUrl.orEmpty(),
                            title = it?.title.orEmpty(),
                            target = targetMapper.map(it)
                        )
                    else -> null
                }
            }
            .orEmpty()
            .filterNotNull()
            .pairWithNextPageInfo()

    /**
     * A null receiver is treated as an empty list. The second value is always null, so no path
     * here reports a next page. As a member extension, it can be called only where this mapper is
     * in scope.
     */
    fun List<PostModel>?.pairWithNextPageInfo(): Pair<List<PostModel>, NextPageInfo.Url?> =
        (this ?: emptyList()) to null
}
