/*
 * Drives the on-demand video control panel: a seek bar with passed and remaining time labels,
 * quick-seek taps and per-screen-state layout. Player and component events come in through
 * onEvent, which updates progress, time text, button visibility and layout. User drags on the seek
 * bar are reported back through componentEventManager. applyScreenLayout and the three layout
 * helpers move the guidelines and restyle the seek bar whenever the screen state or configuration
 * changes. A handler repeats a buffered-percentage refresh every 500 ms from attach until detach.
 */
package tech.galvatix.player.internal.feature.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import java.text.DateFormat
import java.util.Date
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaControlPanelVodBinding
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.hideWithAlpha
import tech.galvatix.player.internal.core.utils.showWithAlpha
import tech.galvatix.player.internal.core.widget.SeekBarDrawable
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.internal.core.widget.UmaSeekBar
import tech.galvatix.player.internal.feature.ads.midroll.MidrollResolver
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updateLeftTime
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updatePassedTime
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updateSeekBarAfterSeeking
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updateSeekBarForFullscreen
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updateSeekBarForFullscreenPortrait
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updateSeekBarForSeeking
import tech.galvatix.player.internal.feature.controls.ControlPanelResizeHelper.updateSeekBarForUsualScreen
import tech.galvatix.player.internal.feature.controls.state.EndState
import tech.galvatix.player.internal.feature.controls.state.InitialState
import tech.galvatix.player.internal.feature.seeking.QuickSeekPanel
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle

@SuppressLint("ViewConstructor")
internal class ControlPanelVod(
    context: Context,
    hideTime: Long,
    endScreen: Int,
    hasPipButton: Boolean,
    isFullscreen: Boolean,
    paintableElements: Long?,
    elementOrder: ElementOrder?,
    hiddenElements: Long?,
    enablePrevButton: Boolean,
    enableNextButton: Boolean,
    hasQualityButton: Boolean,
    hasSubtitleButton: Boolean,
    hasEpisodesButton: Boolean,
    hasBackButton: Boolean,
    isFullscreenEnabled: Boolean,
    hasBackgroundPlayback: Boolean,
    hasControlPanelOverlay: Boolean,
    componentEventManager: ComponentEventManager,
    eventManager: EventManager,
    playerPreferences: PlayerPreferences,
    private val hasAdvert: Boolean,
    playWhenReady: Boolean?,
    disablePanelOnSwitchButtonClicked: Boolean
) : BaseControlPanel(
    context,
    null,
    0,
    paintableElements = paintableElements,
    elementOrder = elementOrder,
    hiddenElements = hiddenElements,
    isFullscreen = isFullscreen,
    isFullscreenEnabled = isFullscreenEnabled,
    hasBackButton = hasBackButton,
    hasEpisodesButton = hasEpisodesButton,
    hasSubtitleButton = hasSubtitleButton,
    hasQualityButton = hasQualityButton,
    enableNextButton = enableNextButton,
    enablePrevButton = enablePrevButton,
    endScreen = endScreen,
    hideTime = hideTime,
    hasPipButton = hasPipButton,
    hasBackgroundPlayback = hasBackgroundPlayback,
    hasControlPanelOverlay = hasControlPanelOverlay,
    componentEventManager = componentEventManager,
    eventManager = eventManager,
    disablePanelOnSwitchButtonClicked = disablePanelOnSwitchButtonClicked,
    playWhenReady = playWhenReady
),
    SeekBar.OnSeekBarChangeListener {

    // Holds the inflated views; it stays null until bindLayout runs, so every view accessor below
    // can return null.
    private var binding: UmaControlPanelVodBinding? = null

    private val playerPreferences: PlayerPreferences = playerPreferences

    // Own event ids are put ahead of the base class ids rather than replacing them, so the base
    // panel still receives everything it subscribes to.
    override val playerEvents: IntArray = intArrayOf(
        17,
        40,
        45
    ) + super.playerEvents

    // Joined with the base ids in the same way; 10025, 120001, 120002, 10039 and 10030 are handled
    // in onEvent below.
    override val componentEvents: IntArray = intArrayOf(
        10025,
        120001,
        120002,
        10039,
        10035,
        10036,
        10030
    ) + super.componentEvents

    // The list is built once, from whatever the binding holds when this initializer runs, and is
    // used only by init to show or hide the three seek views together.
    private val seekViews = listOf(seekBarView(), leftTimeView(), passedTimeView())
    // When false, the seek bar and both time labels are GONE and the seek bar is disabled, and
    // showBottomPanelExceptSeekBar leaves the time labels alone.
    private val displaySeekBar = MutableElement.getDisplaySeekBar(hiddenElements)

    // Main-looper handler that runs the repeating buffering refresh; onDetachedFromWindow clears
    // all of its callbacks.
    private val handler = Handler(Looper.getMainLooper())

    // Stays null unless the hidden-elements flags enable quick seek, so every use goes through a
    // safe call.
    private var quickSeekPanel: QuickSeekPanel? = null
    // Built lazily on first use in init and then shared by the single quick-seek panel.
    private val quickSeekListener by lazy {
        object : QuickSeekPanel.QuickSeekListener {
            /**
             * The end check uses >=, so a reported time past the duration still counts as the end.
             */
            override fun isPlayerOnEnd() = playerController.time >= playerController.duration
            override fun isPlayerOnStart() = playerController.time == 0L
            override fun onHide() {
                // when ControlPanel hidden by tap in QuickSeek - background turns to visible color
                if (bottomPanel?.visibility != View.VISIBLE) {
                    // Clearing the background keeps a visible backdrop from staying behind once
                    // the panel is already hidden.
                    background = null
                }
                setSeekHide(false)
            }

            /**
             * Marks the panel as seek-hidden, hides it without animation, blurs on request, and
             * then seeks relative to the current time by the signed offset.
             */
            override fun onSeek(time: Long, hasBlur: Boolean) {
                setSeekHide(true)
                hide(false)
                if (hasBlur) blurBackground()
                playerController.seekRelative(time)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the buffering loop; updateBufferingPercentage re-posts itself, so one post here
        // keeps it running until detach.
        handler.postDelayed({ updateBufferingPercentage(this) }, 500L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null removes every pending callback, which stops the self-rescheduling buffering
        // loop and keeps the handler from holding this view once it leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    // Chosen from the content duration when event 10 arrives; until then updateTimeText returns
    // without writing anything.
    private var dateFormat: DateFormat? = null
    // Set once by event 40 and never cleared, so midroll dots are never redrawn after it.
    private var dotsHidden = false

    // Runs after the property initializers above. The usual-screen branch first styles the seek
    // bar with -1, and updateSeekBarForScreen then restyles it with the widget color.
    init {
        setBackgroundResource(R.color.uma_black)
        seekBarView()?.setOnSeekBarChangeListener(this)
        when (ScreenStateResolver.getScreenState()) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                applyFullscreenLayout()
            }
            ScreenState.FULLSCREEN_PORTRAIT -> {
                applyFullscreenPortraitLayout()
            }
            else -> {
                seekBarView()?.run {
                    updateSeekBarForUsualScreen(this, -1, paintableElements)
                }
            }
        }

        // Applies the widget color to the seek bar for the current screen state, after the
        // layout-specific styling above.
        updateSeekBarForScreen()

        if (MutableElement.getDisplayQuickSeek(this.hiddenElements)) {
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Added at child index 0, so it is drawn beneath the panel's other children and
            // receives touches only where they do not.
            quickSeekPanel = QuickSeekPanel(
                context,
                quickSeekAnimationType = MutableElement.getDisplayQuickSeekAnimation(this.hiddenElements)
            ).apply {
                setQuickSeekCallback(quickSeekListener)
                setComponentEventManager(this@ControlPanelVod.componentEventManager)
            }.also {
                addView(it, 0, lp)
            }
        }
        // Shows or hides the captured seek views together according to displaySeekBar.
        seekViews.forEach { it?.visibility = if (displaySeekBar) VISIBLE else GONE }
        // A hidden seek bar is also disabled, so it cannot take touches.
        seekBarView()?.isEnabled = displaySeekBar
    }

    // Both fullscreen states share one styling path here; only the usual screen differs. The same
    // color is read again on every call, so tint can reuse this.
    private fun updateSeekBarForScreen() {
        when (ScreenStateResolver.getScreenState()) {
            ScreenState.FULLSCREEN_LANDSCAPE,
            ScreenState.FULLSCREEN_PORTRAIT -> {
                seekBarView()?.run {
                    updateSeekBarForFullscreen(
                        this,
                        getWidgetColor(17179869184L),
                        paintableElements
                    )
                }
            }
            else -> {
                seekBarView()?.run {
                    updateSeekBarForUsualScreen(
                        this,
                        getWidgetColor(17179869184L),
                        paintableElements
                    )
                }
            }
        }
    }

    // The drawable percentage is progress divided by 10, so progress 0..1000 maps to 0..100. Only
    // user drags notify listeners, so the programmatic updates in updateProgress and event 13 do
    // not echo back as seek requests.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            seekBarView()?.progressDrawable?.setPercentage(seekBar.progress / PROGRESS_VALUE_MULTIPLY.toFloat())
        }
        if (fromUser) {
            val eventData = EventBundle()
            eventData.put(25, progress)
            // The dragged progress is carried under key 25 on event 10021.
            componentEventManager?.notify(10021, eventData)

            // refreshes color of progressbar depending on button's preferences
            (seekBar as UmaSeekBar).run {
                updateSeekBarForSeeking(this, optionColor, paintableElements)
                invalidate()
            }

            // Keeps the panel from auto-hiding while the user is dragging.
            stopHiding()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        componentEventManager?.notify(10035)

        playerController.isPlaying
    }

    // Reports the final progress under key 25 on event 10036 and restores the seek bar colors used
    // outside of dragging.
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            val eventData = EventBundle()
            eventData.put(25, seekBar.progress)
            componentEventManager?.notify(10036, eventData)

            // refreshes color of progressbar depending on button's preferences
            (seekBar as UmaSeekBar).run {
                updateSeekBarAfterSeeking(this, optionColor, paintableElements)
                invalidate()
            }
        }
    }

    // The base class handles each event first, and the branches below then adjust the VOD-specific
    // views.
    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            // A variant count of at least one shows the quality button. A missing or non-Int value
            // leaves its visibility unchanged, but subtitle visibility is refreshed either way.
            10025 -> {
                (data?.get(20) as? Int)?.let { variantsSize ->
                    val show = variantsSize >= 1
                    qualityImage?.visibility = if (show) VISIBLE else GONE
                }
                updateSubtitleVisibility()
            }

            // 120001 and 120002 mirror each other: one hides the central controls and the bottom
            // containers, the other shows them. The seek bar is left as it is in both.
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

            8,
            17,
            10030 -> {
                // A missing or non-Boolean value under key 50 counts as false.
                val isSended = data?.get(50) as? Boolean ?: false
                if (isSended) {
                    playerController.seek(0L)
                    playerController.load(
                        UmaInputContent(
                            "69415e27506b96ab487fae223de9e263"
                        )
                    )
                }
                // Progress is refreshed only for a positive duration, which keeps the division in
                // updateProgress away from zero here.
                if (playerController.duration > 0) {
                    updateProgress(playerController.time, playerController.duration)
                }
            }
            27,
            28 -> {
                applyScreenLayout()
            }
            45,
            10039 -> {
                updateSubtitleVisibility()
            }
            // Runs in a fixed order. dateFormat must be set before updateTimeText can produce
            // text, and the left label must hold the full duration first, because updateTimeText
            // pads the passed time to its digit count.
            10 -> {
                dateFormat = TimeFormat.forLength(playerController.duration)
                val durationMillis = playerController.duration
                leftTimeView()?.run {
                    dateFormat?.format(Date(durationMillis))?.let { text = it }
                }
                updateTimeText(0)
                applyScreenLayout()
                updateSubtitleVisibility()
            }
            // Fills the bar completely: progress and max are both 1000, and the drawable gets
            // 1000/10 = 100 percent. The passed time then shows the full duration.
            13 -> {
                seekBarView()?.let { seekBar ->
                    seekBar.max = MAX_PROGRESS_VALUE
                    seekBar.progressDrawable?.setPercentage(MAX_PROGRESS_VALUE.toFloat() / PROGRESS_VALUE_MULTIPLY)
                    seekBar.progress = MAX_PROGRESS_VALUE
                }
                updateTimeText(playerController.duration)
            }

            // Hides every dot and sets the flag so that later updateProgress calls do not redraw
            // them.
            40 -> {
                dotsHidden = true
                seekBarView()?.let {
                    it.hideAllDots()
                }
            }
        }
    }

    // Restyles the seek bar after the base tint so it picks up the current widget color for the
    // screen state.
    override fun tint(color: Int) {
        super.tint(color)
        updateSeekBarForScreen()
    }

    // Each panel and button accessor reads through the binding, so all of them return null before
    // bindLayout has inflated the layout.
    override val topPanel: ViewGroup?
        get() = binding?.umaTopPanel

    override val topContainerStart: ViewGroup?
        get() = binding?.umaTopContainerStart

    override val topContainerEnd: ViewGroup?
        get() = binding?.umaTopContainerEnd

    override val bottomPanel: ViewGroup?
        get() = binding?.umaBottomPanel

    override val bottomContainerStart: ViewGroup?
        get() = binding?.umaBottomContainerStart

    override val bottomContainerEnd: ViewGroup?
        get() = binding?.umaBottomContainerEnd

    override val centralButton: UmaImageView?
        get() = binding?.umaCenterControlPanelInclude?.umaButtonCenterPlay?.umaCenterPlayImage

    override val prevButton: UmaImageView?
        get() = binding?.umaCenterControlPanelInclude?.umaPrevButton

    override val nextButton: UmaImageView?
        get() = binding?.umaCenterControlPanelInclude?.umaNextButton

    override val prevNextButtons: RelativeLayout?
        get() = binding?.umaCenterControlPanelInclude?.umaPrevNextButtons

    override val bottomGuide: Guideline?
        get() = binding?.umaBottomGuideline

    // While the panel is hiding, the seek bar takes no input, and it is enabled again when showing
    // starts.
    override fun onHideStarted() {
        seekBarView()?.isEnabled = false
    }

    override fun onShowStarted() {
        seekBarView()?.isEnabled = true
    }

    // Refreshes progress before restyling, so the bar and time labels are current under the new
    // layout. The usual-screen branch sets the same guidelines, labels, seek bar and quick-seek
    // panel as the fullscreen helpers, using the non-fullscreen dimensions.
    private fun applyScreenLayout() {
        updateProgress(playerController.time, playerController.duration)
        when (ScreenStateResolver.getScreenState()) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                applyFullscreenLayout()
            }
            ScreenState.FULLSCREEN_PORTRAIT -> {
                applyFullscreenPortraitLayout()
            }
            else -> {
                binding?.umaStartGuideline?.setGuidelineBegin(
                    resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin)
                )
                binding?.umaEndGuideline?.setGuidelineEnd(
                    resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin)
                )
                binding?.umaTopGuideline?.setGuidelineEnd(
                    resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin)
                )
                passedTimeView()?.let {
                    updatePassedTime(
                        it,
                        ScreenStateResolver.getScreenState()
                    )
                }
                leftTimeView()?.let {
                    updateLeftTime(
                        it,
                        ScreenStateResolver.getScreenState()
                    )
                }
                seekBarView()?.run {
                    updateSeekBarForUsualScreen(
                        this,
                        optionColor,
                        paintableElements
                    )
                }
                quickSeekPanel?.updateForUsualScreen()
            }
        }
    }

    private fun seekBarView(): UmaSeekBar? {
        return binding?.umaSeekBar
    }

    private fun passedTimeView(): TextView? {
        return binding?.umaPassedTimeText
    }

    private fun leftTimeView(): TextView? {
        return binding?.umaLeftTimeText
    }

    // Sets the black background again, then inflates the layout into this view and keeps the
    // binding that every view accessor depends on.
    override fun bindLayout() {
        setBackgroundResource(R.color.uma_black)
        binding = UmaControlPanelVodBinding.inflate(LayoutInflater.from(context), this)
    }

    // Example: left "1:02:03" has 5 digits and passed "5:07" has 3. Two zeros give "00507";
    // reversed that is "70500", and chunked into "70","50","0" with each chunk reversed it becomes
    // "07","05","0". Reversing the list and joining gives "0:05:07", which lines up with the left
    // label.
    private fun updateTimeText(timeMillis: Long) {
        // Without a format nothing is written, so event 10 must arrive before any passed time
        // appears.
        var passed = dateFormat?.format(Date(timeMillis)) ?: return
        val left = leftTimeView()?.text?.toString()
        if (left != null) {
            // pad with leading zeros to the digit count of the left time, then regroup digits in pairs
            val digits = StringBuilder(passed.replace(":", ""))
            // If the passed time already has as many digits as the left time or more, missing is
            // zero or negative and the loop adds nothing.
            val missing = left.replace(":", "").length - digits.length
            for (i in 0 until missing) {
                digits.insert(0, "0")
            }
            passed = digits.toString().reversed()
                .chunked(2) { it.reversed() }
                .reversed()
                .joinToString(":")
        }
        passedTimeView()?.text = passed
    }

    // Negative times become 0, and a positive time is capped at a positive duration. Example: time
    // 30000 and duration 120000 give 30000*100/120000*10 = 250 progress on a max of 1000, which is
    // a drawable percentage of 25.
    private fun updateProgress(time: Long, duration: Long) {
        val time = when {
            time < 0 -> 0L
            time > 0 && duration > 0 -> time.coerceAtMost(duration)
            else -> time
        }

        // Dots are drawn only for midrolls that are not yet sent and that allow navigation. Each
        // position comes from the midroll start time relative to the content duration.
        if (hasAdvert && !dotsHidden) {
            MidrollResolver.localMidrolls
                ?.filter { !it.isSended && it.showNavigation }
                ?.map { it.startTime * 100 / duration * 1000 }
                ?.toDoubleArray()
                ?.let { seekBarView()?.setDots(it) }
        }

        updateTimeText(time)
        val progress = ((time * 100).toFloat() / duration * PROGRESS_VALUE_MULTIPLY).toInt()
        seekBarView()?.let { seekBar ->
            seekBar.max = MAX_PROGRESS_VALUE
            seekBar.progressDrawable?.setPercentage(progress / PROGRESS_VALUE_MULTIPLY.toFloat())
            seekBar.progress = progress
        }
    }

    // The subtitle button is shown when there is at least one caption track or an additional audio
    // track, since both are presumably reached through the same button.
    private fun updateSubtitleVisibility() {
        val captions = playerController.availableCaptions
        val shouldShow = captions.isNotEmpty() || playerController.hasAdditionalAudioTrack

        subtitleImage?.visibility = if (shouldShow) VISIBLE else GONE
    }

    // Landscape fullscreen uses its own guideline margins, label styling and seek bar styling, and
    // tells the quick-seek panel to match.
    private fun applyFullscreenLayout() {
        binding?.umaStartGuideline?.setGuidelineBegin(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen)
        )
        binding?.umaEndGuideline?.setGuidelineEnd(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen)
        )
        binding?.umaTopGuideline?.setGuidelineEnd(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin_fullscreen)
        )
        passedTimeView()?.let {
            updatePassedTime(
                it,
                ScreenStateResolver.getScreenState()
            )
        }
        leftTimeView()?.let {
            updateLeftTime(it, ScreenStateResolver.getScreenState())
        }
        seekBarView()?.run {
            updateSeekBarForFullscreen(
                this,
                optionColor,
                paintableElements
            )
        }
        quickSeekPanel?.updateForFullscreen()
    }

    // Same steps as applyFullscreenLayout, but with the portrait fullscreen dimensions and
    // styling.
    private fun applyFullscreenPortraitLayout() {
        binding?.umaStartGuideline?.setGuidelineBegin(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen_portrait)
        )
        binding?.umaEndGuideline?.setGuidelineEnd(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen_portrait)
        )
        binding?.umaTopGuideline?.setGuidelineEnd(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin_fullscreen_portrait)
        )
        passedTimeView()?.let { updatePassedTime(it, ScreenStateResolver.getScreenState()) }
        leftTimeView()?.let { updateLeftTime(it, ScreenStateResolver.getScreenState()) }
        seekBarView()?.run {
            updateSeekBarForFullscreenPortrait(
                this,
                optionColor,
                paintableElements
            )
        }
        quickSeekPanel?.updateForFullscreenPortrait()
    }

    // The time labels are shown only when the seek bar is displayed. Hiding, by contrast, touches
    // only the two containers.
    override fun showBottomPanelExceptSeekBar() {
        if (displaySeekBar) {
            leftTimeView()?.showWithAlpha()
            passedTimeView()?.showWithAlpha()
        }
        bottomContainerStart?.showWithAlpha()
        bottomContainerEnd?.showWithAlpha()
    }

    override fun hideBottomPanelExceptSeekBar() {
        bottomContainerStart?.hideWithAlpha()
        bottomContainerEnd?.hideWithAlpha()
    }

    // With no quick-seek panel this returns false. The panel is told whether playback is in
    // EndState, and a tap it handles still counts as unprocessed while the panel is in
    // InitialState.
    override fun isTapProcessed(tapCount: Int, data: EventBundle?): Boolean {
        val processedByQuickSeek = quickSeekPanel?.processTap(
            tapCount,
            data,
            this.state is EndState
        ) ?: false

        return processedByQuickSeek && state !is InitialState
    }

    // A rotation or resize re-runs the full screen-state layout, including a progress refresh.
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyScreenLayout()
    }

    // Progress is kept as percent times ten: 1000 is full, and dividing by 10 gives the 0..100
    // percentage the drawable takes.
    companion object {
        private const val MAX_PROGRESS_VALUE = 1000
        const val PROGRESS_VALUE_MULTIPLY = 10

        // refreshes the buffered part of the seek bar and schedules the next refresh
        fun updateBufferingPercentage(vodPanel: ControlPanelVod) {
            // The refresh happens only when the controller is an UmaPlayerController reporting a
            // buffered value and the seek bar background is a SeekBarDrawable. Otherwise the tick
            // is skipped but still rescheduled.
            val percentage = (vodPanel.playerController as? UmaPlayerController)
                ?.bufferedPercentage?.toInt()

            if (percentage != null) {
                (vodPanel.seekBarView()?.background as? SeekBarDrawable)?.setBufferingPercentage(percentage)
            }
            // Re-posts itself every 500 ms; only removeCallbacksAndMessages in
            // onDetachedFromWindow ends the loop.
            vodPanel.handler.postDelayed({ updateBufferingPercentage(vodPanel) }, 500L)
        }
    }
}
