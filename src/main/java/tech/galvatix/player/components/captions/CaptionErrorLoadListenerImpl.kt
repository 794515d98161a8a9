/*
 * Reacts to a failed caption download. If the failed caption is the active one, text track
 * selection is reset and the stored active caption is cleared. Event 10039 is then sent with the
 * title under key 20.
 */
package tech.galvatix.player.components.captions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Caption download error listener implementation.
 */
internal class CaptionErrorLoadListenerImpl(
    private val captionParser: CaptionParser,
    private val trackSelector: DefaultTrackSelector,
    private val playerPreference: PlayerPreferences,
    private val componentEventManager: ComponentEventManager
) : CaptionErrorLoadListener {

    override fun onCaptionLoadError(captionTitle: String?) {
        if (playerPreference.activeCaption?.title == captionTitle) {
            (captionParser.getClearedParamBuilderByType(C.TRACK_TYPE_TEXT) ?: return)
                .also {
                    trackSelector.setParameters(it)
                }
            playerPreference.activeCaption = null
        }

        val eventBundle = EventBundle()
        eventBundle.put(20, captionTitle)
        componentEventManager.notify(10039, eventBundle)
    }
}
