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
 * Maps feed items of several types into one FeedSectionItem shape for analytics. An unknown type
 * still produces an item instead of failing.
 */
internal object FeedSectionItemMapper {
    /**
     * index becomes contentInSectionPosition as text, for example 3 gives "3". cardGroupInfo is
     * read only by the ResultsItemCardgroup branch, as contentListPosition.
     */
    fun map(
        item: Any?,
        index: Int,
        cardGroupInfo: CardgroupInfo? = null,
    ): FeedSectionItem {
        // Absent values are often the string "null" rather than null. objectApi?.id.toString() and
        // firstOrNull()?.title.toString() yield "null" when missing, and untagged branches set
        // objectType to "null". A promo falls back to id when tvId is null. A sport broadcast gets
        // the live content type and uses productName as videoId.
        return when (item) {
            is ResultsItemPromo -> FeedSectionItem(
                channelId = item.tvId?.toString() ?: item.id.toString(),
                objectType = item.responseModelTag,
                contentInSectionPosition = index.toString(),
                contentType = null,
                videoId = null,
                videoType = null,
                contentListPosition = null,
            )
            is ResultsItemCardgroup -> FeedSectionItem(
                channelId = item.objectApi?.id.toString(),
                objectType = item.responseModelTag,
                contentInSectionPosition = index.toString(),
                contentType = item.objectApi?.type?.name,
                videoId = item.video?.id,
                videoType = item.video?.type?.name,
                contentListPosition = cardGroupInfo?.id?.toString(),
            )
            is GallerySectionInfo -> FeedSectionItem(
                channelId = item.resourceId,
                objectType = "null",
                contentInSectionPosition = index.toString(),
                contentType = null,
                videoId = null,
                videoType = null,
                contentListPosition = null,
            )
            is Channel -> FeedSectionItem(
                channelId = item.id.toString(),
                objectType = "null",
                contentInSectionPosition = index.toString(),
                contentType = null,
                videoId = item.videoId,
                videoType = null,
                contentListPosition = null,
            )
            is OnboardingConfig -> FeedSectionItem(
                channelId = item.onboardingId.toString(),
                objectType = "null",
                contentInSectionPosition = index.toString(),
                contentType = null,
                videoId = null,
                videoType = null,
                contentListPosition = null,
                onboardingTitle = item.elements.firstOrNull()?.title.toString(),
            )
            is SportBroadcastState -> FeedSectionItem(
                channelId = item.channelId.toString(),
                objectType = "null",
                contentInSectionPosition = index.toString(),
                contentType = ShowcaseItemClickEvent.LIVE_CONTENT_TYPE,
                videoId = item.productName,
                videoType = null,
                contentListPosition = null,
            )
            else -> FeedSectionItem(
                channelId = "null",
                objectType = "null",
                contentInSectionPosition = index.toString(),
                contentType = null,
                videoId = null,
                videoType = null,
                contentListPosition = null,
            )
        }
    }
}
