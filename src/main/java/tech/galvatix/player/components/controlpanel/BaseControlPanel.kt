/*
 * Draws an abstract video-player control panel: a central play/pause/replay button, prev/next
 * buttons, a bottom panel of option buttons and a progress bar. Clicks go out as numeric component
 * events through componentEventManager. Incoming player and component events pass through onEvent,
 * which handles taps, fullscreen switches and prev/next availability before handing each to state.
 * Visibility of the bottom panel, central button and prev/next group is kept as bits in
 * visibilityMask, and changes are reported as 10019 or 10020. Hiding is delayed on a main-looper
 * handler, and view sizing for fullscreen and usual screen is delegated to
 * ControlPanelResizeHelper.
 */
package tech.galvatix.player.components.controlpanel

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import tech.galvatix.player.R
import tech.galvatix.player.common.presentation.view.ThemeDelegate
import tech.galvatix.player.common.presentation.view.Tintable
import tech.galvatix.player.common.presentation.view.widget.UmaImageView
import tech.galvatix.player.common.utils.extension.tint
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.components.controlpanel.state.InitialState
import tech.galvatix.player.components.controlpanel.state.State
import tech.galvatix.player.components.controlpanel.state.StateHandle
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Basic view for video managing.
 *
 * @property isFullscreen whether the app is in fullscreen mode
 * @property paintableElements a mask that specifies which elements to paint
 * @property optionColor a color to be applied to [paintableElements]
 */
@Suppress("TooManyFunctions")
abstract class BaseControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    hideTime: Long = DEFAULT_VISIBILITY_TIME_MS,
    hasPipButton: Boolean = true,
    hasQualityButton: Boolean = true,
    hasSubtitleButton: Boolean = true,
    var isFullscreen: Boolean = false,
    override val endScreen: Int = 0,
    override val hasBackgroundPlayback: Boolean = false,
    val paintableElements: Int? = null,
    val componentEventManager: ComponentEventManager? = null,
    private val hasControlPanelOverlay: Boolean = true,
    private val isFullscreenEnabled: Boolean = true
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    PlayerHolder,
    PlayerEventListener,
    InternalPlayerEventListener,
    VisualComponent,
    Tintable,
    StateHandle {

    /** Player event codes this panel listens to. */
    override val playerEvents: IntArray =
        intArrayOf(0, 26, 11, 12, 16, 6, 10, 13, 7, 8, 27, 28)

    /** Component event codes this panel listens to. */
    override val componentEvents: IntArray =
        intArrayOf(10002, 10001, 10003, 10005, 10011, 10012, 10007, 10023, 10022, 10034, 10040)

    /**
     * Assigned to InitialState in init, after the layout is bound; onEvent hands every event it
     * does not return early on to it, and onClick sends central button clicks to it.
     */
    override var state: State

    /**
     * Stays -1 until one of lifeCycleEvents arrives in onEvent; after that it holds the most
     * recent such code, whichever order they come in.
     */
    override var lastLifeCycleEvent = -1
    /**
     * Passed with paintableElements to every ControlPanelResizeHelper call, so later resizes and
     * icon switches reuse the colour last given to tint.
     */
    var optionColor = Color.WHITE

    /**
     * A subset of componentEvents whose arrival is recorded in lastLifeCycleEvent.
     */
    private val lifeCycleEvents = arrayOf(10002, 10001, 10003, 10005)
    /**
     * Sees each event before any other handling in onEvent, including taps that return early.
     */
    private val themeDelegate = ThemeDelegate(this)
    /**
     * Runs delayed hide calls on the main thread; stopHiding clears everything posted here, not
     * only the hide.
     */
    private val uiHandler: Handler = Handler(context.mainLooper)

    /**
     * The three masks are distinct bits (1, 2, 4) in visibilityMask, one for each part whose
     * visibility is reported.
     */
    private var bottomPanelMask = 1
    private var centralButtonMask = 2
    private var prevNextButtonsMask = 4
    /**
     * Each holds the visibility value last passed for its part; -1 means nothing was recorded yet,
     * and in that case the next change updates the mask without sending a notification.
     */
    private var bottomPanelVisibilityListener: Int = -1
    private var centralButtonVisibilityListener: Int = -1
    private var prevNextButtonsVisibilityListener: Int = -1

    /**
     * Remembered so that resizing on events 27 and 28 redraws the central button with the icon it
     * currently shows.
     */
    private var centralButtonState = PLAY_BUTTON_STATE
    /**
     * Zero turns scheduleHiding into a no-op, so the panel then stays until something calls hide.
     */
    private var visibilityTime: Long = hideTime

    override lateinit var playerController: IPlayerController
    /**
     * Bit set means that part is visible; 0 means nothing tracked is visible, which
     * notifyVisibility reports as 10020.
     */
    override var visibilityMask: Int = 0

    /**
     * Builds a new MATCH_PARENT params object on each read, so callers can change it without
     * touching shared state.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

    /**
     * All view properties are nullable and every use goes through a null-safe call, so a subclass
     * may return null for elements its layout lacks.
     */
    abstract val bottomGuide: Guideline?

    abstract val bottomPanel: ViewGroup?

    abstract val buttonContainer: ViewGroup?

    abstract val centralButton: UmaImageView?

    abstract val fullscreenImage: UmaImageView?

    abstract val nextButton: UmaImageView?

    abstract val pipImage: UmaImageView?

    abstract val prevButton: UmaImageView?

    abstract val prevNextButtons: RelativeLayout?

    abstract val progressBar: ProgressBar?

    abstract val qualityImage: UmaImageView?

    abstract val subtitleImage: UmaImageView?

    init {
        // init must come first: it calls bindLayout, and the later steps read the views it binds.
        init(hasPipButton, hasQualityButton, hasSubtitleButton)
        state = InitialState(this)
    }

    /** Binds inflated layout specified by successors. */
    abstract fun bindLayout()

    /** Does actions when hide starts. */
    abstract fun onHideStarted()

    /** Does actions when show starts. */
    abstract fun onShowStarted()

    /** Hides views with no timeout. */
    override fun hide() {
        // Removes the dim overlay that blurBackground sets; the progress bar is left as it is.
        background = null
        hidePrevNextButtons()
        hideCentralButton()
        hideBottomPanel()
    }

    /** Hides bottom panel with no timeout. */
    override fun hideBottomPanel() {
        // The mask and notification change as soon as this is called, while the panel only becomes
        // GONE when the fade ends.
        bottomPanel?.let { panel ->
            setBottomPanelVisibilityListener(GONE)

            // Fades out unless already fully transparent, replacing any running fade-in. Its
            // visibility becomes GONE only in the end action.
            if (bottomPanel?.alpha != NO_ALPHA) {
                panel.animate()
                    ?.alpha(NO_ALPHA)
                    ?.withStartAction(::onHideStarted)
                    ?.withEndAction {
                        bottomPanel?.visibility = GONE
                    }
            }
        }
    }

    override fun hideBottomPanelExceptSeekBar() {
        super<StateHandle>.hideBottomPanelExceptSeekBar()
    }

    /** Hides central button with no timeout. */
    override fun hideCentralButton() {
        centralButton?.let { button ->
            setCentralButtonVisibilityListener(GONE)

            // Unlike the bottom panel, this fades out even when alpha is already 0, so its end
            // action always sets GONE.
            button.animate()
                ?.alpha(NO_ALPHA)
                ?.withEndAction {
                    centralButton?.visibility = GONE
                }
        }
    }

    /** Hides prev/next buttons with no timeout. */
    override fun hidePrevNextButtons() {
        // Repeats the steps of the two visibility setters for the prev/next group: update the mask
        // bit, notify only if a value was recorded, then record GONE.
        prevNextButtons?.let { buttons ->
            updateVisibilityMask(prevNextButtonsMask, GONE)

            if (prevNextButtonsVisibilityListener != -1) {
                notifyVisibility()
            }
            prevNextButtonsVisibilityListener = GONE

            buttons.animate()
                ?.alpha(NO_ALPHA)
                ?.withEndAction {
                    prevNextButtons?.visibility = GONE
                }
        }
    }

    /** Hides progress bar with no timeout. */
    override fun hideProgressBar() {
        // Takes effect at once and does not touch visibilityMask, because the progress bar has no
        // mask bit.
        progressBar?.visibility = GONE
    }

    /** Initializes view with handling [hasPipButton], [hasQualityButton] and [hasSubtitleButton] values. */
    fun init(hasPipButton: Boolean, hasQualityButton: Boolean, hasSubtitleButton: Boolean) {
        // Binding comes first, then colours, overlay and progress tint, so every later step works
        // on bound views.
        bindLayout()
        tintWithPaintableElements()
        blurBackground()
        progressBar?.tint(Color.WHITE)
        // Seeds the recorded values with the current visibility, or -1 when the view is absent;
        // since both fields start at -1, no notification is sent here.
        setBottomPanelVisibilityListener(bottomPanel?.visibility ?: -1)
        setCentralButtonVisibilityListener(centralButton?.visibility ?: -1)

        if (hasPipButton.not()) {
            // removeViewInLayout drops the child without requesting a new layout pass, which is
            // acceptable because this runs before the first layout.
            buttonContainer?.removeViewInLayout(pipImage)
        }

        if (hasQualityButton.not()) {
            buttonContainer?.removeViewInLayout(qualityImage)
        }

        if (hasSubtitleButton.not()) {
            buttonContainer?.removeViewInLayout(subtitleImage)
        }

        // Indices run from 0 up to and including childCount; getChildAt returns null for the last
        // one, and filterIsInstance drops it along with any non-ImageView children.
        centralButton?.setOnClickListener(this)
        (0..(buttonContainer?.childCount ?: 0))
            .map { buttonContainer?.getChildAt(it) }
            .filterIsInstance<ImageView>()
            .forEach { it.setOnClickListener(this) }

        // A disabled fullscreen option takes the fullscreen image out of its parent; an enabled
        // one only resizes when the panel starts in fullscreen.
        if (isFullscreen && isFullscreenEnabled) {
            setViewsSizeForFullscreen()
        } else if (!isFullscreenEnabled) {
            val parentFullScreenImage = fullscreenImage?.parent
            if (parentFullScreenImage is ViewGroup) {
                fullscreenImage?.let { parentFullScreenImage.removeView(it) }
            }
        }
    }

    /** Notifies listeners whether any part of this view is visible. */
    fun notifyVisibility() {
        // 10019 when any tracked part is visible, 10020 when none is; for example, a mask of 4
        // (only prev/next shown) still sends 10019.
        val message =
            if (visibilityMask != 0) {
                10019
            } else {
                10020
            }
        componentEventManager?.notify(message)
    }

    /** Handles click of each [View] listed in [buttonContainer] and [centralButton]. */
    override fun onClick(view: View?) {
        // A null view returns here, before the 10021 at the end; every non-null click, including
        // ids not listed, still ends with 10021.
        when (view?.id ?: return) {
            R.id.uma_fullscreen_image -> {
                if (isFullscreenEnabled) {
                    val bundle = EventBundle()
                    // Sends key 19 with value 0 alongside 10010; clicks are ignored when
                    // fullscreen is disabled, even though init already removed the image.
                    bundle.put(19, 0)
                    componentEventManager?.notify(10010, bundle)
                }
            }
            R.id.uma_show_pip_image ->
                componentEventManager?.notify(10013)
            R.id.uma_button_center_play ->
                state.onCentralButtonClick()
            R.id.uma_quality_image -> {
                componentEventManager?.notify(10022)
                // Option clicks hide the panel at once after their event, without waiting for the
                // hide timeout.
                hide()
            }
            R.id.uma_subtitle_image -> {
                componentEventManager?.notify(10034)
                hide()
            }
            // true marks the previous direction and false the next; onVideoSwitchButtonPressed
            // turns this into key 11 or 12.
            R.id.uma_prev_button -> onVideoSwitchButtonPressed(true)
            R.id.uma_next_button -> onVideoSwitchButtonPressed(false)
        }

        componentEventManager?.notify(10021)
    }

    /**
     * Handles player and component events and notifies [state].
     *
     * @param data event data with several fields describing returned data that can be read with [EventBundle]
     */
    @Suppress("LongMethod")
    override fun onEvent(event: Int, data: EventBundle?) {
        // Order matters: theme delegate, then lifecycle record, then local handling, then state; a
        // tap that isTapProcessed accepts returns early and never reaches state.
        themeDelegate.onEvent(event, data)
        if (event in lifeCycleEvents) {
            lastLifeCycleEvent = event
        }
        when (event) {
            10011 -> if (isTapProcessed(1, data)) return
            10012 -> if (isTapProcessed(2, data)) return
            // Event 27 enters fullscreen and 28 leaves it; the 28 branch mirrors
            // setViewsSizeForFullscreen step by step with the usual-screen sizes.
            27 -> {
                isFullscreen = true
                setViewsSizeForFullscreen()
            }
            28 -> {
                isFullscreen = false

                // Restores the regular bottom margin that setViewsSizeForFullscreen replaced with
                // the fullscreen one.
                bottomGuide?.setGuidelineEnd(
                    resources.getDimensionPixelSize(
                        R.dimen.uma_control_panel_bottom_guide_margin
                    )
                )

                progressBar?.let {
                    ControlPanelResizeHelper.updateForUsualScreen(
                        it,
                        optionColor,
                        paintableElements
                    )
                }
                centralButton?.let {
                    ControlPanelResizeHelper.updateCentralViewForUsualScreen(
                        it,
                        centralButtonState,
                        optionColor, paintableElements
                    )
                }
                prevNextButtons?.let {
                    (it.layoutParams)?.width = resources
                        .getDimensionPixelSize(R.dimen.uma_prev_next_layout_width)
                }
                prevButton?.let {
                    ControlPanelResizeHelper
                        .updatePrevImageForUsualScreen(
                            it,
                            optionColor,
                            paintableElements
                        )
                }
                nextButton?.let {
                    ControlPanelResizeHelper
                        .updateNextImageForUsualScreen(
                            it,
                            optionColor,
                            paintableElements
                        )
                }
                fullscreenImage?.let {
                    ControlPanelResizeHelper
                        .updateFullScreenImageForUsualScreen(
                            it,
                            optionColor, paintableElements
                        )
                }
                buttonContainer?.let { ControlPanelResizeHelper.updateButtonContainerForUsualScreen(it) }
            }
            10023 -> {
                if (data != null) {
                    // A missing key or a non-Boolean value counts as false, so the button is
                    // disabled.
                    val isPrevButtonActive = (data.get(11) as? Boolean) == true
                    val isNextButtonActive = (data.get(12) as? Boolean) == true

                    // Example: prev true and next false gives prev enabled at alpha 1 and next
                    // disabled at alpha 0.7, and both become visible because one is active; with
                    // both false, both are dimmed and their visibility is left alone.
                    toggleButton(true, isPrevButtonActive)
                    toggleButton(false, isNextButtonActive)
                    if (isPrevButtonActive || isNextButtonActive) {
                        prevButton?.visibility = VISIBLE
                        nextButton?.visibility = VISIBLE
                        // Click listeners are attached only here, when at least one direction is
                        // available.
                        prevButton?.setOnClickListener(this)
                        nextButton?.setOnClickListener(this)
                    }
                }
            }
        }

        state.onEvent(event, data)
    }

    /** Notifies that one of the buttons is pressed. */
    fun onVideoSwitchButtonPressed(isPrev: Boolean) {
        // The panel unsubscribes itself before sending 10024, which carries a single true flag
        // under key 11 (previous) or key 12 (next).
        componentEventManager?.unsubscribe(this)

        val bundle = EventBundle()
        if (isPrev) {
            bundle.put(11, true)
        } else {
            bundle.put(12, true)
        }
        componentEventManager?.notify(10024, bundle)
    }

    /** Schedules hiding this view with timeout. */
    override fun scheduleHiding() {
        // Cancelling first keeps at most one pending hide, so each call restarts the countdown
        // from visibilityTime.
        if (visibilityTime != 0L) {
            stopHiding()
            uiHandler.postDelayed(::hide, visibilityTime)
        }
    }

    /**
     * Update the mask bit first, notify only if a value was already recorded, then record the new
     * value; the central button setter below follows the same order.
     */
    fun setBottomPanelVisibilityListener(value: Int) {
        updateVisibilityMask(bottomPanelMask, value)
        if (bottomPanelVisibilityListener != -1) {
            notifyVisibility()
        }
        bottomPanelVisibilityListener = value
    }

    fun setCentralButtonVisibilityListener(value: Int) {
        updateVisibilityMask(centralButtonMask, value)
        if (centralButtonVisibilityListener != -1) {
            notifyVisibility()
        }
        centralButtonVisibilityListener = value
    }

    /**
     * Applies fullscreen sizes to every element with the current optionColor, paintableElements
     * and centralButtonState; the branch for event 28 undoes this.
     */
    fun setViewsSizeForFullscreen() {
        bottomGuide?.setGuidelineEnd(
            resources.getDimensionPixelSize(
                R.dimen.uma_control_panel_bottom_guide_margin_fullscreen
            )
        )

        progressBar?.let {
            ControlPanelResizeHelper.updateForFullscreen(
                it, optionColor,
                paintableElements
            )
        }
        centralButton?.let {
            ControlPanelResizeHelper.updateCentralViewForFullscreen(
                it, centralButtonState,
                optionColor, paintableElements
            )
        }
        prevNextButtons?.layoutParams?.width = resources
            .getDimensionPixelSize(R.dimen.uma_prev_next_layout_width_fullscreen_mode)
        prevButton?.let { ControlPanelResizeHelper.updatePrevImageForFullscreen(it, optionColor, paintableElements) }
        nextButton?.let { ControlPanelResizeHelper.updateNextImageForFullscreen(it, optionColor, paintableElements) }
        fullscreenImage?.let {
            ControlPanelResizeHelper
                .updateFullscreenImageForFullscreen(
                    it,
                    optionColor,
                    paintableElements
                )
        }
        buttonContainer?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreen(it) }
    }

    /** Shows bottom panel with no timeout. */
    override fun showBottomPanel() {
        // Restores the overlay and makes the panel VISIBLE before fading in, so the fade is seen;
        // the mask bit is set at once.
        blurBackground()
        bottomPanel?.visibility = VISIBLE
        setBottomPanelVisibilityListener(VISIBLE)

        // Fades in unless already fully opaque, replacing any running fade-out, so a fully
        // visible panel skips onShowStarted.
        bottomPanel?.takeIf { it.alpha != FULL_ALPHA }
            ?.animate()
            ?.alpha(FULL_ALPHA)
            ?.withStartAction(::onShowStarted)
    }

    override fun showBottomPanelExceptSeekBar() {
        super<StateHandle>.showBottomPanelExceptSeekBar()
    }

    /** Shows central button with no timeout. */
    override fun showCentralButton() {
        // Scale is reset to 0 before animating to 1 together with alpha, so the button grows in
        // each time it is shown, even if already visible.
        centralButton?.visibility = VISIBLE
        setCentralButtonVisibilityListener(VISIBLE)

        centralButton?.scaleX = HIDE_SCALE
        centralButton?.scaleY = HIDE_SCALE
        centralButton
            ?.animate()
            ?.alpha(FULL_ALPHA)
            ?.scaleX(NORMAL_SCALE)
            ?.scaleY(NORMAL_SCALE)
    }

    /** Shows progress bar and panel with scheduled hiding. */
    override fun showPanelWithProgressBarWithTimeout() {
        // Unlike showWithTimeout, this leaves the central button as it is and shows the progress
        // bar.
        showProgressBar()
        showPrevNextButtons()
        showBottomPanel()
        scheduleHiding()
    }

    /** Shows permanent without timeout. */
    override fun showPermanent() {
        // Cancels any pending hide first so the panel stays up; the progress bar is hidden because
        // the central button takes its place.
        stopHiding()
        hideProgressBar()
        showCentralButton()
        showPrevNextButtons()
        showBottomPanel()
    }

    /** Shows prev/next buttons with no timeout. */
    override fun showPrevNextButtons() {
        prevNextButtons?.visibility = VISIBLE
        updateVisibilityMask(prevNextButtonsMask, VISIBLE)
        if (prevNextButtonsVisibilityListener != -1) {
            notifyVisibility()
        }
        prevNextButtonsVisibilityListener = VISIBLE

        prevNextButtons?.animate()?.alpha(FULL_ALPHA)
    }

    /** Shows progress bar with no timeout. */
    override fun showProgressBar() {
        progressBar?.visibility = VISIBLE
    }

    /** Shows all views, scheduling hiding if [shouldScheduleHiding] is set. */
    override fun showWithTimeout(shouldScheduleHiding: Boolean) {
        // Same steps as showPermanent but without cancelling a pending hide unless
        // shouldScheduleHiding reschedules it.
        hideProgressBar()
        showCentralButton()
        showPrevNextButtons()
        showBottomPanel()
        if (shouldScheduleHiding) {
            scheduleHiding()
        }
    }

    /** Cancels scheduled hiding. */
    fun stopHiding() {
        // A null token removes every callback and message on uiHandler, not just the scheduled
        // hide.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /** Switches UI to pause mode using [centralButton]. */
    override fun switchToPauseButton() {
        // The state is recorded before redrawing, so a later switch between fullscreen and usual
        // screen keeps the pause icon; the background drawable follows isFullscreen.
        centralButtonState = PAUSE_BUTTON_STATE
        if (isFullscreen) {
            centralButton?.background = ContextCompat.getDrawable(context, R.drawable.uma_circle_play_background_shape_fullscreen_mode)
            centralButton?.let {
                ControlPanelResizeHelper
                    .switchToPauseButtonForFullscreen(
                        it,
                        optionColor, paintableElements
                    )
            }
        } else {
            centralButton?.background = ContextCompat.getDrawable(context, R.drawable.uma_circle_play_background_shape)
            centralButton?.let {
                ControlPanelResizeHelper
                    .switchToPauseButtonForUsualScreen(
                        it,
                        optionColor, paintableElements
                    )
            }
        }
    }

    /** Switches UI to play mode using [centralButton]. */
    override fun switchToPlayButton() {
        centralButtonState = PLAY_BUTTON_STATE
        if (isFullscreen) {
            centralButton?.background = ContextCompat.getDrawable(context, R.drawable.uma_circle_play_background_shape_fullscreen_mode)
            centralButton?.let {
                ControlPanelResizeHelper
                    .switchToPlayButtonForFullscreen(
                        it,
                        optionColor, paintableElements
                    )
            }
        } else {
            centralButton?.background = ContextCompat.getDrawable(context, R.drawable.uma_circle_play_background_shape)
            centralButton?.let {
                ControlPanelResizeHelper
                    .switchToPlayButtonForUsualScreen(
                        it,
                        optionColor, paintableElements
                    )
            }
        }
    }

    /** Switches UI to replay mode using [centralButton]. */
    override fun switchToRepeatButton() {
        centralButtonState = REPLAY_BUTTON_STATE
        // Replay has no circular background in either mode, unlike play and pause.
        centralButton?.background = null
        if (isFullscreen) {
            centralButton?.let {
                ControlPanelResizeHelper
                    .switchToRepeatButtonForFullscreen(it, optionColor, paintableElements)
            }
        } else {
            centralButton?.let {
                ControlPanelResizeHelper
                    .switchToRepeatButtonForUsualScreen(
                        it,
                        optionColor, paintableElements
                    )
            }
        }
    }

    /** Tints view children. */
    override fun tint(optionColor: Int) {
        // Stores the colour so later resizes and icon switches also use it, then repaints every
        // element at once.
        this.optionColor = optionColor
        tintWithPaintableElements()
    }

    /** Tints view children using [optionColor] and [paintableElements]. */
    fun tintWithPaintableElements() {
        // Each group gets a role flag, and the helper resolves it to a colour from optionColor and
        // paintableElements: prev/next use NO_BACKGROUND, option icons use BACKGROUND.
        val noBackgroundColor = getWidgetColor(NO_BACKGROUND)
        val backgroundColor = getWidgetColor(BACKGROUND)
        prevButton?.tint(noBackgroundColor)
        nextButton?.tint(noBackgroundColor)
        pipImage?.tint(backgroundColor)
        qualityImage?.tint(backgroundColor)
        subtitleImage?.tint(backgroundColor)
        fullscreenImage?.tint(backgroundColor)
        progressBar?.tint(getWidgetColor(CONTROL_PANEL_SEEK_BAR))
        centralButton?.tint(getWidgetColor(WIDGET_BUTTON_DEFAULT))
    }

    /** Toggles enabled and alpha of [ImageView] in buttons according to [enabled]. */
    fun toggleButton(isPrevious: Boolean, enabled: Boolean) {
        val button = if (isPrevious) prevButton else nextButton
        button?.isEnabled = enabled
        // A disabled button stays on screen but dimmed to 0.7 alpha.
        button?.alpha = if (enabled) 1f else 0.7f
    }

    /**
     * paintableElement is one of the role flags in the companion object, checked by the helper
     * against the paintableElements mask.
     */
    fun getWidgetColor(paintableElement: Int): Int {
        return ControlPanelResizeHelper.getWidgetColor(optionColor, paintableElement, paintableElements)
    }

    fun blurBackground() {
        // With hasControlPanelOverlay false, the background is never set here, and hide clears it
        // anyway.
        if (hasControlPanelOverlay) {
            setBackgroundResource(R.color.uma_black_60)
        }
    }

    /**
     * Only value 0 (View.VISIBLE) sets the bit; GONE, INVISIBLE or -1 clear it. Example: mask 3
     * with the central button (2) going GONE gives 3 and not 2, which is 1.
     */
    fun updateVisibilityMask(subMask: Int, value: Int) {
        visibilityMask = if (value == 0) {
            visibilityMask or subMask
        } else {
            visibilityMask and subMask.inv()
        }
    }

    /** Checks whether tap should be processed or not. */
    abstract fun isTapProcessed(tapCount: Int, eventBundle: EventBundle?): Boolean

    companion object {
        /**
         * Default delay before scheduleHiding hides the panel; a constructor hideTime of 0 turns
         * hiding off.
         */
        private const val DEFAULT_VISIBILITY_TIME_MS = 2500L

        /**
         * Values of centralButtonState, passed to ControlPanelResizeHelper when the central view
         * is resized.
         */
        private const val PLAY_BUTTON_STATE = 0
        private const val PAUSE_BUTTON_STATE = 1
        private const val REPLAY_BUTTON_STATE = 2

        private const val NO_ALPHA = 0f
        private const val FULL_ALPHA = 1f
        private const val HIDE_SCALE = 0f
        private const val NORMAL_SCALE = 1f

        /**
         * Role flags for getWidgetColor; they are distinct bit values so the helper can test them
         * against paintableElements.
         */
        private const val WIDGET_BUTTON_DEFAULT = 1
        private const val BACKGROUND = 128
        private const val NO_BACKGROUND = 2
        private const val CONTROL_PANEL_SEEK_BAR = 256
    }
}
