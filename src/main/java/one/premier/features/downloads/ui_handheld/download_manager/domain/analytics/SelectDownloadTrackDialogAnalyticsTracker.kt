/*
 * Sends analytics for the quality-selection download curtain: each public method picks an action
 * and a context and hands them to one private sender, which builds a DOWNLOAD-labelled
 * ContentEvent from the injected data.
 */
package one.premier.features.downloads.ui_handheld.download_manager.domain.analytics

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext

class SelectDownloadTrackDialogAnalyticsTracker(
    private val data: SelectDownloadTrackDialogAnalyticsData,
) {

    fun trackShowDialog() {
        sendTrackEvent(EventAction.CURTAIN_SHOW, VideoEventContext.SELECT_QUALITY)
    }

    /**
     * Shares the LOAD context with the download click and differs only in action.
     */
    fun trackRejectSelectTrack() {
        sendTrackEvent(EventAction.REJECTED, VideoEventContext.LOAD)
    }

    fun trackDownloadButtonClick() {
        sendTrackEvent(EventAction.BUTTON_CLICK, VideoEventContext.LOAD)
    }

    /**
     * true sends SWITCHER_ON and false sends SWITCHER_OFF, both under USE_QUALITY_FOR_ALL.
     */
    fun trackChangeUseQualityForAllSwitcher(isEnabled: Boolean) {
        val action = when {
            isEnabled -> EventAction.SWITCHER_ON
            else -> EventAction.SWITCHER_OFF
        }
        sendTrackEvent(action, VideoEventContext.USE_QUALITY_FOR_ALL)
    }

    private fun sendTrackEvent(eventAction: EventAction, eventContext: VideoEventContext) {
        // contentId goes out as channelId, and both IDs are passed on even when null.
        ContentEvent(
            action = eventAction,
            label = EventLabel.DOWNLOAD,
            context = eventContext,
            elementLocation = "curtain",
            channelId = data.contentId,
            contentId = data.videoId,
            contentType = data.filmType.orEmpty()
        ).send()
    }
}
