/*
 * Shows a right-side panel of radio buttons for choosing subtitles, with one button to turn them
 * off and one for each caption the player controller reports. When a button is checked, its tag is
 * resolved back to a caption by title, stored in the preferences and on the controller, and the
 * panel closes before event 10040 is sent. Event 10034 opens the panel. Event 10039 records a
 * failed caption title that fillPanel checks when it builds the buttons.
 */
package tech.galvatix.player.components

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

import androidx.annotation.StringRes

import tech.galvatix.player.R
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.presentation.view.widget.UmaRadioButton
import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle

internal class CaptionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int = -1,
    paintableElements: Int? = null,
    val playerPreferences: PlayerPreferences? = null,
    private val componentEventManager: ComponentEventManager? = null
) : RightPanelComponent(context, attrs, defStyleAttr, skinColor, paintableElements) {
    // 10034 opens the panel, 10039 reports a caption that failed to load
    override val componentEvents: IntArray = super.componentEvents + 10034 + 10039

    @StringRes
    override val titleTextId: Int = R.string.uma_subtitle_panel_title

    /**
     * Holds the failed captions. Entries are only ever added, one for each 10039 event that
     * carries a title, so the same title can appear more than once.
     */
    private val errorCaptions: MutableList<Caption> by lazy { ArrayList() }

    override fun fillPanel() {
        // The turn-off button comes first and has a null tag, while each caption button is tagged
        // with its title.
        radioGroup?.addView(
            UmaRadioButton(
                context = context,
                captionText = context.getString(R.string.uma_captions_disable),
                captionTag = null,
                isFullScreen = isFullscreenMode,
                isSelected = false,
                checkMarkColor = checkMarkColor
            )
        )
        playerController.availableCaptions.forEach {
            val isSelected = errorCaptions.contains(it)
            radioGroup?.addView(
                UmaRadioButton(
                    context = context,
                    captionText = it.title,
                    captionTag = it.title,
                    isFullScreen = isFullscreenMode,
                    isSelected = isSelected,
                    checkMarkColor = checkMarkColor
                )
            )
        }
    }

    /**
     * Returns the active caption's title, which is the same string fillPanel used as that
     * caption's button tag.
     */
    override val currentTag: String?
        get() = playerController.currentCaptions?.title

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The checked button's tag is matched against caption titles. If the tag is null or no
        // button is checked, the result is null unless a caption has a null title, and a null
        // result clears both the preference and the controller's caption.
        val caption = group.getCheckedRadioButtons()
            .map { it.tag as? String }
            .map { tag -> getCaptionByTag(playerController.availableCaptions, tag) }
            .firstOrNull()
        playerPreferences?.activeCaption = caption
        playerController.currentCaptions = caption
        hide()
        componentEventManager?.notify(10040)
    }

    private fun getCaptionByTag(captions: List<Caption>, tag: String?): Caption? =
        captions.firstOrNull { it.title == tag }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            10034 -> {
                showPanel()
            }
            10039 -> {
                // field 20 holds the title of the failed caption
                (data?.get(20) as? String)?.let {
                    errorCaptions.add(Caption(it))
                }
            }
        }
    }
}
