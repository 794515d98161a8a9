/*
 * Adds a right-side panel that lists the player's available audio tracks as radio buttons and
 * switches the current track when one is picked. fillPanel adds one button per track, using the
 * track title as both text and tag. onCheckedChanged maps the checked button's tag back to a track
 * through playerController, sets that track, hides the panel and notifies component event 10040.
 * In onEvent, that same event hides the panel, and player event 43 opens the tracks panel only
 * when tracks exist.
 */
package tech.galvatix.player.internal.feature.tracks

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.RightPanelComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.getDefault
import tech.galvatix.player.internal.core.widget.UmaRadioButton
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.pub.statistic.EventBundle

internal class MobileAudioTrackComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int = -1,
    paintableElements: Long? = null,
    componentEventManager: ComponentEventManager? = null
) : RightPanelComponent(context, attrs, defStyleAttr, skinColor, paintableElements, componentEventManager) {

    override val panelMargin: Int
        get() = 0
    override val componentEvents: IntArray = super.componentEvents + 10040
    /**
     * Player events 43 and 4 are added to the inherited list, but only 43 has a case in onEvent.
     */
    override val playerEvents: IntArray = super.playerEvents + 43 + 4
    override val titleTextId: Int = R.string.uma_audio_track_title

    /**
     * When no track is current, this falls back to the default available track's title, and it is
     * null if neither exists.
     */
    override val currentTag: String?
        get() = playerController.currentTrack?.title
            ?: playerController.availableTracks?.getDefault()?.title

    override fun fillPanel() {
        playerController.availableTracks?.forEach { track ->
            radioGroup?.addView(
                UmaRadioButton(context, track.title, track.title, false, checkMarkColor)
            )
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // When no button is checked, the list is empty, so track is null and currentTrack is
        // cleared.
        val track: AudioTrack? = getCheckedRadioButtons(group)
            .map { it.tag as? String }
            .map { playerController.getTrackByTag(it) }
            .firstOrNull()

        playerController.currentTrack = track
        hide()
        componentEventManager?.notify(10040)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            43 -> if (!playerController.availableTracks.isNullOrEmpty()) showPanel(TRACKS_PANEL)
            10040 -> hide()
        }
    }
}
