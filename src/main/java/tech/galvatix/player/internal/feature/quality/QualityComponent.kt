/*
 * Shows the player's qualities as radio buttons in a right-side panel and applies the one the user
 * checks. fillPanel builds the list. In live playback it keeps the first available quality plus
 * the fixed quality with the smallest type, and swaps every title except key 0 for a data saver
 * title. onCheckedChanged applies a choice at once if it is supported, has type 0, or the user
 * already confirmed one. Otherwise it pauses playback and inflates an alert into container. The
 * alert's quality is held in the companion's alertQuality, which all instances share. onEvent
 * rebuilds the alert on events 29–31, and the proceed and reject handlers remove it, resume
 * playback if it was playing, and notify 10049 and 10040.
 */
package tech.galvatix.player.internal.feature.quality

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.PaintDrawable
import android.text.Spanned
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.RightPanelComponent
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.core.widget.UmaRadioButton
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.quality.data.fixedQualityPredicate
import tech.galvatix.player.internal.feature.quality.data.getQualityByType
import tech.galvatix.player.internal.feature.quality.data.parseStringArray
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.statistic.EventBundle

class QualityComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    skinColor: Int?,
    paintableElements: Long? = null,
    componentEventManager: ComponentEventManager? = null,
    private val nameVariant: Int = 0,
    private val container: ViewGroup
) : RightPanelComponent(context, attrs, defStyleAttr, skinColor, paintableElements, componentEventManager) {

    override val titleTextId: Int = R.string.uma_quality_panel_title

    /**
     * 10022 is handled in onEvent, where it opens the quality panel.
     */
    override val componentEvents: IntArray =
        super.componentEvents + 10022

    /**
     * 29, 30 and 31 are the events on which onEvent rebuilds an alert that is on screen.
     */
    override val playerEvents: IntArray = super.playerEvents + 31 + 30 + 29

    // set once the user confirms a quality in the alert, reset on event 4
    private var qualityPicked = false

    /**
     * Captured from isPlaying just before the alert pauses playback, so proceed and reject resume
     * only if playback was running before.
     */
    private var resumeAfterAlert = true // whether playback resumes when the alert is closed

    // name variant: 1 - Russian, 2 - English, 3 - numeric for TV, otherwise numeric
    private val qualityTitles: SparseArray<Spanned> = nameVariant.let {
        // Built once per instance; fillPanel looks these titles up by quality type when a quality
        // has no title of its own.
        val pairs = resources.getStringArray(
            when (it) {
                3 -> R.array.quality_num_tv
                1 -> R.array.quality_rus
                2 -> R.array.quality_eng
                else -> R.array.quality_num
            }
        )
        pairs.parseStringArray()
    }

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.END
        )

    override fun fillPanel() {
        // Works on a clone so the live-mode relabelling never alters qualityTitles.
        val titles = qualityTitles.clone()
        val qualities = if (playerController.isLive) {
            val dataSaver =
                if (nameVariant == 2) R.string.data_saver_eng else R.string.data_saver_rus
            val dataSaverSpannedTitle = HtmlCompat.fromHtml(
                resources.getString(dataSaver),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // Every title except key 0 is replaced with the data saver title. Only a copy is
            // changed, so the shared titles stay as they are for later calls.
            for (i in 0 until titles.size()) {
                val key = titles.keyAt(i)
                titles.valueAt(i)
                if (key != 0) {
                    // Putting to a key that already exists replaces the value in place, so the
                    // size and index order stay the same while the loop walks by index.
                    titles.put(key, dataSaverSpannedTitle)
                }
            }

            // Null when there are no qualities; the adds below are then skipped, qualities is null
            // and no buttons are added.
            val result = playerController.availableQualities
                .firstOrNull()
                ?.let { mutableListOf(it) }

            // smallest type among the fixed qualities
            var fixedQualityType = Int.MAX_VALUE
            // For example, fixed types 3, 1 and 2 leave fixedQualityType at 1. With no fixed
            // qualities it stays Int.MAX_VALUE and the lookup below finds nothing.
            playerController.availableQualities
                .filter(fixedQualityPredicate)
                .map { it.type }
                .forEach { type ->
                    if (type < fixedQualityType) {
                        fixedQualityType = type
                    }
                }
            // Appends the first quality of that smallest fixed type after the first entry, so a
            // live list has at most two entries.
            playerController.availableQualities
                .firstOrNull { it.type == fixedQualityType }
                ?.let {
                    result?.add(it)
                }

            result
        } else {
            playerController.availableQualities
        }

        // Only InternalQuality entries get a button; a title set on the quality wins over the
        // per-type title.
        qualities?.filterIsInstance<InternalQuality>()?.forEach { internalQuality ->
            radioGroup?.addView(
                UmaRadioButton(
                    context,
                    internalQuality.title ?: titles[internalQuality.type],
                    internalQuality.type,
                    checkMarkColor = checkMarkColor
                )
            )
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        when (event) {
            // Ignored until content is loaded, so the panel never opens empty.
            10022 -> if (isContentLoaded()) showPanel(RightPanelComponent.QUALITY_PANEL)
            // Clearing the flag makes the next unsupported choice go through the alert again.
            4 -> qualityPicked = false
        }

        // A non-null alertQuality means an alert is showing. It is removed and inflated again
        // through showAlert, which picks the layout for the current screen state and sets
        // alertQuality again.
        alertQuality?.let { quality ->
            when (event) {
                29,
                30,
                31 -> {
                    val view = container.findViewById<View>(R.id.quality_alert_view)
                    alertQuality = null
                    container.removeView(view)
                    showAlert(quality)
                }
            }
        }
    }

    /**
     * Null when the controller has no current quality.
     */
    override fun getCurrentTag(): Int? = playerController.currentQuality?.type

    @Suppress("SpacingAroundParens")
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Takes the first checked button whose tag is an Int and maps it back to a quality by
        // type; the result is null if nothing matches.
        val qualityToSet: Quality? = getCheckedRadioButtons(group)
            .mapNotNull { it.tag as? Int }
            .map { type ->
                playerController.availableQualities.getQualityByType(type)
            }
            .firstOrNull()

        if (qualityToSet != null) {
            // An unsupported quality is applied without the alert once the user has confirmed one
            // since the last event 4.
            if ((qualityToSet as? InternalQuality)?.isSupported == true || qualityToSet.type == 0 || qualityPicked) {
                playerController.setCurrentQuality(qualityToSet)
                hide()
                componentEventManager?.notify(10040)
            } else {
                val newType = qualityToSet.type
                val currentQuality = playerController.currentQuality
                // Picking the quality already playing just closes the panel, with no alert and no
                // pause.
                if (currentQuality?.type == newType) {
                    hide()
                    componentEventManager?.notify(10040)
                } else {
                    // Read before pause() below, otherwise it would always be false.
                    resumeAfterAlert = playerController.isPlaying
                    hide(false)
                    showAlert(qualityToSet)
                    playerController.pause()
                }
            }
        }
    }

    override fun getPanelMargin(): Int {
        return 0
    }

    private fun showAlert(quality: Quality) {

        // Each branch yields a (layout, corner radius) pair. Null and PORTRAIT share the default
        // layout, and both landscape states use the _fl layout with the landscape radius.
        when (ScreenStateResolver.screenState) {
            null, ScreenState.PORTRAIT -> {
                val qualityAlertDialog = R.layout.uma_quality_alert_dialog
                val qualityAlertButtonCornerRadius =
                    getDimen(R.dimen.quality_alert_button_corner_radius)
                qualityAlertDialog to qualityAlertButtonCornerRadius
            }

            ScreenState.FULLSCREEN_PORTRAIT -> {
                val qualityAlertDialog = R.layout.uma_quality_alert_dialog_fp
                val qualityAlertButtonCornerRadius =
                    getDimen(R.dimen.quality_alert_button_corner_radius)
                qualityAlertDialog to qualityAlertButtonCornerRadius
            }

            ScreenState.FULLSCREEN_LANDSCAPE -> {
                val qualityAlertDialog = R.layout.uma_quality_alert_dialog_fl
                val qualityAlertButtonCornerRadius =
                    getDimen(R.dimen.quality_alert_button_corner_radius_landscape)
                qualityAlertDialog to qualityAlertButtonCornerRadius
            }

            ScreenState.LANDSCAPE -> {
                val qualityAlertDialog = R.layout.uma_quality_alert_dialog_fl
                val qualityAlertButtonCornerRadius =
                    getDimen(R.dimen.quality_alert_button_corner_radius_landscape)
                qualityAlertDialog to qualityAlertButtonCornerRadius
            }
        }.run {
            // Inflates the layout into container and works on its alert view, the same view the
            // handlers and onEvent later remove.
            View.inflate(context, first, container).findViewById<View>(
                R.id.quality_alert_view
            ).apply {
                isClickable = true
                // Set before the buttons are wired, so events 29–31 can rebuild this alert from
                // here on.
                alertQuality = quality

                val image = findViewById<ImageView>(R.id.quality_alert_image_view)
                // The icon and the proceed button are both painted with alertSkinColor.
                image.setColorFilter(alertSkinColor, PorterDuff.Mode.SRC_IN)
                val proceedButton = findViewById<TextView>(R.id.proceed_text_view)
                with(proceedButton) buttonConfiguration@{
                    background = PaintDrawable(alertSkinColor).apply { setCornerRadius(second.toFloat()) }
                    // Passes the alert view itself, not the button, so the handler removes the
                    // whole alert from container.
                    setOnClickListener { onProceedButtonClick(this@apply, quality) }
                }
                val rejectButton = findViewById<TextView>(R.id.reject_text_view)
                // Here this is the alert view, the receiver of the enclosing apply.
                rejectButton.setOnClickListener { onRejectButtonClick(this) }
            }
        }
    }

    private fun onProceedButtonClick(view: View, quality: Quality) {
        // Later unsupported choices are applied directly until event 4 clears this flag.
        qualityPicked = true
        alertQuality = null
        container.removeView(view)
        playerController.setCurrentQuality(quality)
        if (resumeAfterAlert) playerController.play()
        componentEventManager?.notify(10049)
        componentEventManager?.notify(10040)
    }

    /**
     * Leaves the current quality as it was; otherwise it mirrors the proceed handler's cleanup and
     * notifications.
     */
    private fun onRejectButtonClick(view: View) {
        alertQuality = null
        container.removeView(view)
        if (resumeAfterAlert) playerController.play()
        componentEventManager?.notify(10049)
        componentEventManager?.notify(10040)
    }

    companion object {
        /**
         * A companion var, so every QualityComponent reads and writes the same value.
         */
        var alertQuality: Quality? = null
    }
}
