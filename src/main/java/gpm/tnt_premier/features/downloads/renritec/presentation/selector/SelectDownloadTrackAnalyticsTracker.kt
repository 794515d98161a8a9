/*
 * Reports analytics for the download track selection curtain. Each public method only chooses an
 * action and a context, then calls sendEvent. sendEvent builds a DOWNLOAD-labelled ContentEvent at
 * location "curtain" from the fixed screen args and sends it. The class holds no mutable state, so
 * calls can come in any order.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenArgs

internal class SelectDownloadTrackAnalyticsTracker(
    private val args: SelectDownloadTrackScreenArgs,
) {
    /**
     * The identifiers come only from args, so every event from one tracker describes the same
     * item. A null filmType is sent as an empty content type.
     */
    private fun sendEvent(action: EventAction, context: VideoEventContext) {
        ContentEvent(
            action = action,
            label = EventLabel.DOWNLOAD,
            context = context,
            elementLocation = "curtain",
            channelId = args.contentId,
            contentId = args.videoId,
            contentType = args.filmType.orEmpty(),
        ).send()
    }

    fun trackShowDialog() {
        sendEvent(
            action = EventAction.CURTAIN_SHOW,
            context = VideoEventContext.SELECT_QUALITY,
        )
    }

    fun trackDownloadButtonClick() {
        sendEvent(
            action = EventAction.BUTTON_CLICK,
            context = VideoEventContext.LOAD,
        )
    }

    /**
     * Maps the new switch position to an action: true sends SWITCHER_ON and false sends
     * SWITCHER_OFF.
     */
    fun trackChangeUseQualityForAllSwitcher(isEnabled: Boolean) {
        sendEvent(
            action = if (isEnabled) EventAction.SWITCHER_ON else EventAction.SWITCHER_OFF,
            context = VideoEventContext.USE_QUALITY_FOR_ALL,
        )
    }

    /**
     * Uses the same LOAD context as the download button click, so the two events differ only in
     * their action.
     */
    fun trackRejectSelectTrack() {
        sendEvent(
            action = EventAction.REJECTED,
            context = VideoEventContext.LOAD,
        )
    }
}
