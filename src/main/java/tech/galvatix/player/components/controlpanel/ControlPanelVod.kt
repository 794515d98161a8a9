/*
 * A video-on-demand control panel overlays playback with a seek bar, passed and total time labels,
 * central, previous and next buttons, and a bottom row of quality, subtitle, picture-in-picture
 * and fullscreen buttons. It inflates its views into a binding, and every view getter reads
 * through that binding, so each returns null until the layout is inflated. Player and component
 * events arrive through onEvent, which refreshes the time labels, seek progress, layout sizes and
 * button visibility. User seek-bar moves go out as component events carrying the progress, and an
 * optional quick-seek panel handles multi-tap relative seeking.
 */
package tech.galvatix.player.components.controlpanel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import java.text.DateFormat
import java.util.Date
import tech.galvatix.player.R
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.presentation.view.widget.UmaImageView
import tech.galvatix.player.common.presentation.view.widget.UmaSeekBar
import tech.galvatix.player.common.presentation.view.widget.quickseek.QuickSeekPanel
import tech.galvatix.player.common.utils.TimeFormat
import tech.galvatix.player.common.utils.extension.tint
import tech.galvatix.player.common.utils.hideWithAlpha
import tech.galvatix.player.common.utils.showWithAlpha
import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.databinding.UmaControlPanelVodBinding
import tech.galvatix.player.pub.statistic.EventBundle

@SuppressLint("ViewConstructor")
class ControlPanelVod(
    context: Context,
    hideTime: Long,
    endScreen: Int,
    hasPipButton: Boolean,
    hasQuickSeek: Boolean,
    isFullscreen: Boolean,
    paintableElements: Int?,
    hasQualityButton: Boolean,
    hasSubtitleButton: Boolean,
    isFullscreenEnabled: Boolean,
    hasBackgroundPlayback: Boolean,
    hasControlPanelOverlay: Boolean,
    componentEventManager: ComponentEventManager,
    playerPreferences: PlayerPreferences
) : BaseControlPanel(
    context,
    null,
    0,
    hideTime,
    hasPipButton,
    hasQualityButton,
    hasSubtitleButton,
    isFullscreen,
    endScreen,
    hasBackgroundPlayback,
    paintableElements,
    componentEventManager,
    hasControlPanelOverlay,
    isFullscreenEnabled
), SeekBar.OnSeekBarChangeListener {

    private val playerPreferences = playerPreferences

    /**
     * The player events this panel handles are put in front of the base class's list, so the base
     * subscriptions are kept.
     */
    override val playerEvents: IntArray = intArrayOf(
        17
    ) + super.playerEvents

    /**
     * The component events are extended in the same way, by prepending to the base list.
     */
    override val componentEvents: IntArray = intArrayOf(
        10026,
        10033,
        120001,
        120002,
        10039,
        10035,
        10036,
    ) + super.componentEvents

    /**
     * The panel is built lazily, so this listener is only created when quick seek is enabled in
     * init.
     */
    private val quickSeekListener by lazy {
        object : QuickSeekPanel.QuickSeekListener {
            override fun isPlayerOnStart(): Boolean = playerController.getTime() == 0L

            /**
             * This uses >= rather than ==, so a reported time past the duration still counts as
             * the end.
             */
            override fun isPlayerOnEnd(): Boolean =
                playerController.getTime() >= playerController.getDuration()

            /**
             * The controls are hidden before the relative seek, so the quick-seek feedback is not
             * covered by the panel.
             */
            override fun onSeek(time: Long) {
                hide()
                blurBackground()
                playerController.seekRelative(time)
            }

            /**
             * The view background is cleared only when the bottom panel is not visible, so a
             * background behind shown controls stays.
             */
            override fun onHide() {
                if (bottomPanel?.visibility != View.VISIBLE) {
                    background = null
                }
            }
        }
    }

    private var binding: UmaControlPanelVodBinding? = null
    /**
     * This handler is bound to the main looper, so posted tasks can touch views; its queue is
     * cleared on detach.
     */
    private val bufferingHandler = Handler(Looper.getMainLooper())
    /**
     * This stays null until the duration-based format is chosen, and updatePassedTime writes
     * nothing while it is null.
     */
    private var dateFormat: DateFormat? = null
    private var quickSeekPanel: QuickSeekPanel? = null

    init {
        seekBar?.setOnSeekBarChangeListener(this)
        // Sizing follows the constructor flag; later switches are handled by events 27 and 28 in
        // onEvent.
        if (isFullscreen) {
            updateViewsSizeForFullscreen()
        } else {
            seekBar?.let { ControlPanelResizeHelper.updateSeekBarForUsualScreen(it, -1, paintableElements) }
        }
        tintWithPaintableElements()

        if (hasQuickSeek) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            quickSeekPanel = QuickSeekPanel(this.context).also {
                it.setQuickSeekCallback(quickSeekListener)
            }
            // Index 0 adds the quick-seek panel as the first child, so it is drawn beneath the
            // other controls and does not cover them.
            addView(quickSeekPanel, 0, layoutParams)
        }
    }

    val seekBar: UmaSeekBar? get() = binding?.umaSeekBar
    val passedTimeText: TextView? get() = binding?.umaPassedTimeText
    val totalTimeText: TextView? get() = binding?.umaLeftTimeText
    override val centralButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaButtonCenterPlay?.umaCenterPlayImage
    override val nextButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaNextButton
    override val prevButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaPrevButton

    override val progressBar: ProgressBar? get() = binding?.umaCenterControlPanelInclude?.umaProgressBar?.umaProgressBar
    override val prevNextButtons: RelativeLayout? get() = binding?.umaCenterControlPanelInclude?.umaPrevNextButtons
    override val bottomPanel: ViewGroup? get() = binding?.umaBottomPanel
    override val buttonContainer: ViewGroup? get() = binding?.umaBottomPanelInclude?.umaButtonContainer
    override val bottomGuide: Guideline? get() = binding?.umaBottomGuideline
    override val pipImage: UmaImageView? get() = binding?.umaBottomPanelInclude?.umaShowPipImage
    override val qualityImage: UmaImageView? get() = binding?.umaBottomPanelInclude?.umaQualityImage
    override val subtitleImage: UmaImageView? get() = binding?.umaBottomPanelInclude?.umaSubtitleImage
    override val fullscreenImage: UmaImageView? get() = binding?.umaBottomPanelInclude?.umaFullscreenImage

    override fun bindLayout() {
        binding = UmaControlPanelVodBinding
            .inflate(LayoutInflater.from(context), this)
    }

    /**
     * The base tint runs first, and the time labels, seek bar and quick-seek panel are then
     * recoloured from the widget colors.
     */
    override fun tint(color: Int) {
        super.tint(color)
        tintWithPaintableElements()
    }

    private fun tintWithPaintableElements() {
        val widgetColor = getWidgetColor(4)
        totalTimeText?.tint(widgetColor)
        passedTimeText?.tint(widgetColor)
        quickSeekPanel?.tint(getWidgetColor(64))

        // The seek-bar styling depends on the fullscreen state, so a tint change does not reset
        // the fullscreen seek-bar size.
        if (isFullscreen) {
            seekBar?.let { ControlPanelResizeHelper.updateSeekBarForFullscreen(it, getWidgetColor(8), paintableElements) }
        } else {
            seekBar?.let { ControlPanelResizeHelper.updateSeekBarForUsualScreen(it, getWidgetColor(8), paintableElements) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A BufferingUpdateTask is posted 500 ms after attach; onDetachedFromWindow removes every
        // pending callback on this handler.
        bufferingHandler.postDelayed(BufferingUpdateTask(this), BUFFERING_UPDATE_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bufferingHandler.removeCallbacksAndMessages(null)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            8, 17 -> {
                // Position is clamped before display, for example time -5 gives 0, and time 130000
                // with duration 120000 gives 120000. A time of 60000 with duration 120000 gives
                // progress 60000*100/120000 = 50. Progress is skipped when the duration is 0 or
                // less, to avoid dividing by zero.
                val time = playerController.getTime()
                val duration = playerController.getDuration()
                val validPosition = when {
                    time < 0 -> 0L
                    time > 0 && duration > 0 -> time.coerceAtMost(duration)
                    else -> time
                }
                updatePassedTime(validPosition)
                if (duration > 0) updateSeekBarProgress((validPosition * 100 / duration).toInt())
            }

            10 -> {
                // The format must be set before updatePassedTime is called, because that method
                // returns silently while dateFormat is null. The format is chosen from the total
                // duration, so both labels share one layout.
                dateFormat = TimeFormat.forLength(playerController.getDuration())
                updatePassedTime(0)
                val duration = playerController.getDuration()
                totalTimeText?.let { textView ->
                    dateFormat?.format(Date(duration))?.let { textView.text = it }
                }
                changeSubtitleButtonImage()
            }

            13 -> updateSeekBarProgress(100)
            27 -> updateViewsSizeForFullscreen()
            // This branch mirrors updateViewsSizeForFullscreen with the regular-size margins, and
            // the time labels are placed over the timeline instead of at its edges.
            28 -> {
                binding?.umaStartGuideline?.setGuidelineBegin(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin))
                binding?.umaEndGuideline?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin))
                binding?.umaTopGuideline?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin))
                passedTimeText?.let { ControlPanelResizeHelper.updatePassedTime(it, false) }
                totalTimeText?.let { ControlPanelResizeHelper.updateLeftTime(it, false) }
                seekBar?.let { ControlPanelResizeHelper.updateSeekBarForUsualScreen(it, getOptionColor(), paintableElements) }
                quickSeekPanel?.updateForUsualScreen()
                (bottomPanel as? ConstraintLayout)?.let { ControlPanelResizeHelper.setTimeOverTimeline(it) }
            }

            // The seek bar is left out on purpose, so it stays visible while the other controls
            // fade out.
            120001 -> {
                hideProgressBar()
                hideCentralButton()
                hidePrevNextButtons()
                hideBottomPanelExceptSeekBar()
            }

            120002 -> {
                showProgressBar()
                showCentralButton()
                showPrevNextButtons()
                showBottomPanelExceptSeekBar()
            }

            // The track count is read from key 16 of the bundle, and the quality button changes
            // only when that value is an Int. For example, 1 gives GONE and 2 gives VISIBLE.
            // Subtitle visibility is recomputed from the available captions whatever the bundle
            // holds.
            10026 -> {
                (data?.get(16) as? Int)?.also { trackCount ->
                    // Quality button is always available if quality data are available (trackCount > 0).
                    // So we show quality button only if we have more than one quality (trackCount > 1)
                    if (trackCount >= MINIMAL_TRACK_COUNT_FOR_QUALITY) {
                        qualityImage?.visibility = View.VISIBLE
                    } else qualityImage?.visibility = View.GONE
                }
                val visibility =
                    if (playerController.getAvailableCaptions().isNullOrEmpty()) View.GONE else View.VISIBLE
                subtitleImage?.visibility = visibility
            }

            10033, 10039 -> changeSubtitleButtonImage()
        }
    }

    /**
     * Both the custom drawable percentage and the SeekBar progress are set, so the drawn fill and
     * the thumb stay in step.
     */
    fun updateSeekBarProgress(progress: Int) {
        seekBar?.progressDrawable?.setPercentage(progress)
        seekBar?.progress = progress
    }

    fun updateViewsSizeForFullscreen() {
        binding?.umaStartGuideline?.setGuidelineBegin(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen))
        binding?.umaEndGuideline?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen))
        binding?.umaTopGuideline?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin_fullscreen))
        passedTimeText?.let { ControlPanelResizeHelper.updatePassedTime(it, true) }
        totalTimeText?.let { ControlPanelResizeHelper.updateLeftTime(it, true) }
        seekBar?.let { ControlPanelResizeHelper.updateSeekBarForFullscreen(it, getOptionColor(), paintableElements) }
        quickSeekPanel?.updateForFullscreen()
        (bottomPanel as? ConstraintLayout)?.let { ControlPanelResizeHelper.setTimeOnEdgesOfTimeline(it) }
    }

    /**
     * The drawable percentage is read from the SeekBar argument's own progress. Only user drags
     * send event 10021 and stop auto-hiding; programmatic updates from updateSeekBarProgress only
     * redraw.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.run {
            this@ControlPanelVod.seekBar?.progressDrawable?.setPercentage(this.progress)
        }
        if (fromUser) {
            notifyInteractWithSeekBar(10021, progress)
            super.stopHiding()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        componentEventManager?.notify(10035)
        playerController.isPlaying()
    }

    /**
     * If the SeekBar argument is null, nothing is sent.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val progress = seekBar?.progress ?: return
        notifyInteractWithSeekBar(10036, progress)
    }

    /**
     * This returns false when quick seek is disabled, so the tap is left to other handling.
     */
    override fun isTapProcessed(tapCount: Int, data: EventBundle?): Boolean {
        return quickSeekPanel?.processTap(tapCount, data) ?: false
    }

    /**
     * The seek bar is enabled only while the panel shows, so touches on the hidden panel cannot
     * start a seek.
     */
    override fun onShowStarted() {
        seekBar?.run { isEnabled = true }
    }

    override fun onHideStarted() {
        seekBar?.run { isEnabled = false }
    }

    /**
     * The progress is sent under key 21 of the bundle; the receiving side reads it from there.
     */
    fun notifyInteractWithSeekBar(event: Int, progress: Int) {
        val bundle = EventBundle()
        bundle.put(21, progress)
        componentEventManager?.notify(event, bundle)
    }

    /**
     * In fullscreen the time labels stay visible and only the button row fades. The show
     * counterpart fades in all three views whatever the screen mode.
     */
    override fun hideBottomPanelExceptSeekBar() {
        if (!isFullscreen) {
            totalTimeText?.hideWithAlpha()
            passedTimeText?.hideWithAlpha()
        }
        buttonContainer?.hideWithAlpha()
    }

    override fun showBottomPanelExceptSeekBar() {
        totalTimeText?.showWithAlpha()
        passedTimeText?.showWithAlpha()
        buttonContainer?.showWithAlpha()
    }

    /**
     * This does nothing until a duration format exists (event 10) and the label is inflated.
     */
    fun updatePassedTime(position: Long) {
        val textView = passedTimeText ?: return
        val text = dateFormat?.format(Date(position)) ?: return
        textView.text = text
    }

    /**
     * The active caption counts as selected only when an available caption has the same title, so
     * a caption from earlier media that is not offered now shows the unfilled icon.
     */
    fun changeSubtitleButtonImage() {
        val captionTitles = playerController.getAvailableCaptions()
            .map(Caption::getTitle)
        val activeCaption = playerPreferences.getActiveCaption()
        val isSubtitleSelected = activeCaption != null && captionTitles.contains(activeCaption.getTitle())

        val iconSrc = if (isSubtitleSelected) {
            R.drawable.uma_ic_subtitles_fill
        } else {
            R.drawable.uma_ic_subtitles
        }
        subtitleImage?.setImageResource(iconSrc)
    }

    companion object {
        private const val BUFFERING_UPDATE_DELAY_MS = 500L
        /**
         * A value of 2 means one quality track alone does not show the quality button.
         */
        private const val MINIMAL_TRACK_COUNT_FOR_QUALITY = 2
    }
}
