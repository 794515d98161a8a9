/*
 * Turns recommendation data into gallery models: a card group becomes portrait post items, and a
 * feed becomes gallery section info with fallbacks from the config. map passes 0 and size to
 * sublist on the results, builds freemium data per item, and picks a portrait variant from the
 * type string. mapGallerySectionInfo reads only the first tab and its first resource and delegates
 * to FeedMapper. It then sets the title from the config and fills in a missing style or quantity.
 */
package gpm.tnt_premier.featureGallery.recommendations.mappers

import gpm.tnt_premier.domain.entity.sublist
import gpm.tnt_premier.featureBase.mappers.FreemiumMapper
import gpm.tnt_premier.featureBase.mappers.TargetMapper
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortrait
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortraitWatchHistory
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.paging.NextPageInfo
import javax.inject.Inject

class RecommendationsMapper @Inject constructor(
    private val mapper: FeedMapper,
    private val freemiumMapper: FreemiumMapper,
    private val targetMapper: TargetMapper,
) {

    fun map(
        config: AppConfig,
        cardgroup: Cardgroup,
        type: String,
        size: Int,
        needShowFreemium: Boolean,
    ): Pair<List<PostModel>, NextPageInfo.Url?> {
        // A null results list ends as an empty list through orEmpty.
        val items = cardgroup.results
            ?.sublist(0, size) { null }
            ?.mapNotNull {
                val freemiumModel = freemiumMapper.mapToFreemium(
                    object_ = it,
                    freemiumCardGroup = config.freemium?.let { it.cardgroup },
                    needShowFreemium = needShowFreemium
                )
                // "portrait" gives COMMON, and both little types give LITTLE; any other type
                // returns null, so mapNotNull drops every item and the list is empty.
                val portraitSize = when (type) {
                    "portrait" -> ItemChildPortrait.PortraitSize.COMMON
                    "little_portrait", "little_portrait_watch_history" -> {
                        ItemChildPortrait.PortraitSize.LITTLE
                    }
                    else -> return@mapNotNull null
                }

                // The watch-history item takes its target from mapH rather than map, and passes an
                // empty string and 0 for its extra arguments.
                if (type == "little_portrait_watch_history") {
                    ItemChildPortraitWatchHistory(
                        it?.id.orEmpty(),
                        it?.objectApi?.picture.orEmpty(),
                        it?.objectApi?.name.orEmpty(),
                        "",
                        targetMapper.mapH(it),
                        ItemChildPortrait.PortraitSize.LITTLE,
                        freemiumModel,
                        0,
                    )
                } else {
                    ItemChildPortrait(
                        id = it?.id.orEmpty(),
                        image = it?.objectApi?.picture.orEmpty(),
                        title = it?.objectApi?.name.orEmpty(),
                        target = targetMapper.map(it),
                        size = portraitSize,
                        freemium = freemiumModel
                    )
                }
            }
            .orEmpty()

        // The next-page part is always null, so callers get no further page from this mapper.
        return items to null
    }

    fun mapGallerySectionInfo(
        config: AppConfig,
        feeds: Feeds?,
        metricaKey: String
    ): GallerySectionInfo? {
        // With no tabs, or no resources in the first tab, there is no section.
        val tab = feeds?.tabs?.firstOrNull() ?: return null
        val resources = tab.resources?.firstOrNull() ?: return null
        val galleryInfo = mapper.map(
            feeds = feeds,
            tab = tab,
            resources = resources,
            defaultMetricsKey = metricaKey
        )?.copy(
            title = config.recommendations?.title ?: resources.name.orEmpty(),
        )
        val style = galleryInfo?.style
        // A quantity of 0 or less counts as missing.
        val quantity = galleryInfo?.quantity?.takeIf { it > 0 }

        return galleryInfo?.copy(
            style = if (style.isNullOrEmpty()) {
                config.recommendations?.default?.style?.ifBlank { "portrait" } ?: "portrait"
            } else {
                style
            },
            quantity = quantity ?: config.recommendations?.default?.quantity ?: 0
        )
    }
}
