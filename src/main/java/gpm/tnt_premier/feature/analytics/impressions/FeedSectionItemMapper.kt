/*
 * Converts a feed element of any type into a FeedSectionItem, the flat record used by the
 * analytics code, by checking the element's runtime type and copying the identifiers that type
 * carries. Every branch fills orderNumber from the index, while the id, tag, type and video fields
 * vary by type, and a value of any other type falls to a catch-all branch. The live content type
 * constant is shared with ShowcaseItemClickEvent, so both report sport broadcasts with the same
 * type string.
 */
package gpm.tnt_premier.feature.analytics.impressions

import gpm.tnt_premier.feature.analytics.FeedSectionItem
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcaseItemClickEvent
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig

/**
 * The object keeps no state of its own. The when tests the types in order and the first match
 * wins, so a value satisfying two of these checks would take the earlier branch. A null item
 * matches no is check and falls into the else branch, which gives id "null" with every optional
 * field null. Only the OnboardingConfig branch sets onboardingTitle. As a worked case, a
 * ResultsItemCardgroup at index 4 whose objectApi is null, passed with a cardGroupInfo whose id is
 * 12, yields id "null", type null, orderNumber "4" and sectionId "12".
 */
internal object FeedSectionItemMapper {
    /**
     * index becomes orderNumber as text, for example 3 gives "3". cardGroupInfo is
     * read only by the ResultsItemCardgroup branch, as sectionId.
     */
    fun map(
        item: Any?,
        index: Int,
        cardGroupInfo: CardgroupInfo? = null,
    ): FeedSectionItem {
        // Absent values are often the string "null" rather than null. objectApi?.id.toString() and
        // firstOrNull()?.title.toString() yield "null" when missing, and untagged branches set
        // responseModelTag to "null". A promo falls back to id when tvId is null. A sport broadcast gets
        // the live content type and uses productName as videoId.
        return when (item) {
            is ResultsItemPromo -> FeedSectionItem(
                id = item.tvId?.toString() ?: item.id.toString(),
                responseModelTag = item.responseModelTag,
                orderNumber = index.toString(),
                type = null,
                videoId = null,
                videoType = null,
                sectionId = null,
            )
            is ResultsItemCardgroup -> FeedSectionItem(
                id = item.objectApi?.id.toString(),
                responseModelTag = item.responseModelTag,
                orderNumber = index.toString(),
                type = item.objectApi?.type?.name,
                videoId = item.video?.id,
                videoType = item.video?.type?.name,
                sectionId = cardGroupInfo?.id?.toString(),
            )
            is GallerySectionInfo -> FeedSectionItem(
                id = item.resourceId,
                responseModelTag = "null",
                orderNumber = index.toString(),
                type = null,
                videoId = null,
                videoType = null,
                sectionId = null,
            )
            is Channel -> FeedSectionItem(
                id = item.id.toString(),
                responseModelTag = "null",
                orderNumber = index.toString(),
                type = null,
                videoId = item.videoId,
                videoType = null,
                sectionId = null,
            )
            is OnboardingConfig -> FeedSectionItem(
                id = item.onboardingId.toString(),
                responseModelTag = "null",
                orderNumber = index.toString(),
                type = null,
                videoId = null,
                videoType = null,
                sectionId = null,
                onboardingTitle = item.elements.firstOrNull()?.title.toString(),
            )
            is SportBroadcastState -> FeedSectionItem(
                id = item.channelId.toString(),
                responseModelTag = "null",
                orderNumber = index.toString(),
                type = ShowcaseItemClickEvent.LIVE_CONTENT_TYPE,
                videoId = item.productName,
                videoType = null,
                sectionId = null,
            )
            else -> FeedSectionItem(
                id = "null",
                responseModelTag = "null",
                orderNumber = index.toString(),
                type = null,
                videoId = null,
                videoType = null,
                sectionId = null,
            )
        }
    }
}
