package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowVideoEvent
import gpm.tnt_premier.objects.getFullContentType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

/**
 * Sends the download rows that came into view as one video impression event of the downloads
 * list, on [currentScreen] coming from [providerScreen]. The row's index is its list position.
 */
internal fun toVisibleItemImpressionsTransform(
    currentScreen: String?,
    providerScreen: String?,
): (List<IndexedValue<DownloadItemUiState>>) -> Unit = { visibleItems ->
    val items = visibleItems.map { (index, item) ->
        AbstractImpressionEvent.Data.Item(
            contentInListPosition = index.toString(),
            channelId = item.channelId,
            contentId = item.videoId,
            contentType = getFullContentType(item.type),
        )
    }
    ContentElementShowVideoEvent(
        items,
        VideoEventContext.DOWNLOADS.context,
        hierarchy = currentScreen,
        prevScreen = providerScreen,
    ).send()
}
