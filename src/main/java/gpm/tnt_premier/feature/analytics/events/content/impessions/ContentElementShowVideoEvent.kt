package gpm.tnt_premier.feature.analytics.events.content.impessions

import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * Event elementShowVideo: videos shown in a list (a season's episodes, downloads, history). As in
 * ContentElementClickVideo, contentId is sent under "channel_id" and season under
 * "content_playlist_id".
 */
class ContentElementShowVideoEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    impressionContext: String?,
    contentId: String? = null,
    season: Int? = null,
    hierarchy: String?,
    prevScreen: String?,
) : AbstractImpressionEvent(
    items = items,
    label = EventLabel.VIDEO.label,
    context = impressionContext,
    screen = hierarchy,
    prevScreen = prevScreen,
) {
    init {
        putIsNotEmpty("channel_id", contentId)
        season?.let { put("content_playlist_id", it) }
    }
}
