/*
 * Builds and runs a player control overlay: a top panel, a bottom panel, a central
 * play/pause/repeat button and a prev/next group, drawn over the video on a FrameLayout. During
 * construction, init() asks the subclass for its layout, creates the corner buttons from element
 * codes and binds them by view id. It then removes the buttons that are switched off and sizes
 * everything for the current ScreenStateResolver state. After that, onEvent and onClick drive
 * everything. Events update flags, the screen state and the layout, then pass to the current
 * State. Clicks are turned into notifications on eventManager or componentEventManager. Each show
 * and hide keeps visibilityMask in step and reports changes through notifyVisibilityMask, and a
 * main-thread Handler auto-hides the controls after hideTime.
 */
package tech.galvatix.player.internal.feature.controls

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Guideline

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.EventNotifier
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.widget.UmaBackImageView
import tech.galvatix.player.internal.core.widget.UmaEpisodesImageLabelView
import tech.galvatix.player.internal.core.widget.UmaFullscreenImageView
import tech.galvatix.player.internal.core.widget.UmaImageLabelView
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.internal.core.widget.UmaPipImageView
import tech.galvatix.player.internal.core.widget.UmaScaleImageView
import tech.galvatix.player.internal.core.widget.UmaSettingsImageView
import tech.galvatix.player.internal.core.widget.UmaSubtitlesImageView
import tech.galvatix.player.internal.feature.controls.state.InitialState
import tech.galvatix.player.internal.feature.controls.state.State
import tech.galvatix.player.internal.feature.controls.state.StateHandle
import tech.galvatix.player.internal.feature.markup.PlayerMarkupParametersHolder
import tech.galvatix.player.internal.feature.skinning.ThemeDelegate
import tech.galvatix.player.internal.feature.skinning.Tintable
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Base component that is responsible for showing player components on the screen.
 */
internal abstract class BaseControlPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    hideTime: Long = 2500L,
    hasPipButton: Boolean = true,
    hasQualityButton: Boolean = true, hasSubtitleButton: Boolean = true,
    hasEpisodesButton: Boolean = true, hasBackButton: Boolean = false,
    protected val enablePrevButton: Boolean = false,
    protected val enableNextButton: Boolean = false,
    var isFullscreen: Boolean = false,
    override val endScreen: Int = 0,
    override val hasBackgroundPlayback: Boolean = false,
    protected val paintableElements: Long? = null,
    protected val elementOrder: ElementOrder? = null,
    protected val hiddenElements: Long? = null,
    protected val componentEventManager: ComponentEventManager? = null,
    private val eventManager: EventManager,
    private val hasControlPanelOverlay: Boolean = true,
    private val isFullscreenEnabled: Boolean = true,
    private val disablePanelOnSwitchButtonClicked: Boolean,
    playWhenReady: Boolean?
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, PlayerHolder, PlayerEventListener,
    InternalPlayerEventListener, VisualComponent, Tintable, StateHandle {

    /**
     * Player event ids declared by this component. onEvent reacts directly to 10, 27, 28 and 44
     * from this list, and every other id goes only to the theme delegate and the current state.
     */
    override val playerEvents = intArrayOf(
        0, 26, 11, 12, 16, 6, 10, 13, 7, 8, 27, 28, 43, 44
    )

    /**
     * Component event ids declared by this component. The first four match lifeCycleEvents, so
     * receiving any of them updates lastLifeCycleEvent.
     */
    override val componentEvents: IntArray = intArrayOf(
        10002, 10001, 10003, 10005, 10011, 10012, 10007, 10023, 10022, 10040, 10059,
        10030, 10062, 10018, 10049, 10086, 10017, 10016, 10090, 10074, 10072, 10073
    )

    /**
     * Found by id in init() after the element views are created. It stays null when its element
     * code is not placed in any container.
     */
    protected var scaleImage: UmaImageView? = null

    protected var backImage: UmaImageView? = null

    protected var subtitleImage: UmaImageView? = null

    protected var qualityImage: UmaImageView? = null

    protected var pipImage: UmaImageView? = null

    protected var fullscreenImage: UmaImageView? = null

    /**
     * Bound by id in init(), like the image fields above. Unlike them, it is typed as a label
     * view.
     */
    private var episodesButton: UmaImageLabelView? = null

    /**
     * Stays false until event 10086 arrives. createElement and the fullscreen layout helpers read
     * it, and the non-fullscreen layout always hides the button whatever its value.
     */
    private var episodesButtonVisible = false

    /**
     * Central button icon: 0 for play, 1 for pause, 2 for repeat, set by the switchTo* methods.
     * updateLayout passes it to the resize helper so the icon survives a relayout.
     */
    private var centralButtonState: Int = 0
    /**
     * While true, showProgressBar, showPrevNextButtons, showCentralButton and showPanel do
     * nothing. Hiding is unaffected, and this class never sets it.
     */
    protected var seekHide = false

    override var isPlayingState: Boolean = false
    override var isEpisodesMenuOpen: Boolean = false

    /**
     * State flags exposed through StateHandle for the State objects. Here only event 10040 sets
     * wasSelectedMenuItem.
     */
    override var isSeekingPause: Boolean = false
    override var wasSelectedMenuItem: Boolean = false

    /**
     * Updated from event 10007, which also hides the whole control view while picture-in-picture
     * is on.
     */
    var isPipMode: Boolean = false

    override lateinit var playerController: PlayerController

    /**
     * Bit set built from panelMask (1), centralMask (2) and prevNextMask (4). For example, with
     * the panels and central button visible the value is 3, and hiding the central button leaves
     * 1.
     */
    override var visibilityMask = 0

    /**
     * Set on player event 44 and never cleared in this class.
     */
    override var loadAfterAudioChange = false

    /**
     * True while an overlay menu opened from this panel is showing. It stops showOverlayMenu from
     * sending a second open request, and events 10040 and 10049 clear it.
     */
    override var hasOverlayMenuDisplay = false
    /**
     * Cleared by event 10059 and never set back to true here.
     */
    override var hasUnplayedPreroll = true

    /**
     * Last id from lifeCycleEvents seen in onEvent, or -1 before any has arrived.
     */
    override var lastLifeCycleEvent = -1

    /**
     * Base colour given to getWidgetColor. tint() only stores it, so the buttons pick it up at the
     * next tintControls call, which happens in init() and on event 10.
     */
    protected var optionColor = Color.WHITE

    /**
     * Returns a new match-parent LayoutParams on every read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    /**
     * The subset of componentEvents that onEvent records as the last lifecycle event.
     */
    private val lifeCycleEvents = arrayOf(
        10002,
        10001,
        10003,
        10005
    )

    /**
     * Gets every event first in onEvent, before this class handles it.
     */
    private val themeDelegate = ThemeDelegate(this)

    /**
     * Bound to the main looper, so a delayed hide() runs on the UI thread. scheduleHiding and
     * stopHiding post to it and clear it.
     */
    private val handler = Handler(context.mainLooper)
    /**
     * One bit each for the panels (1), the central button (2) and the prev/next group (4). The top
     * and bottom panels share panelMask, so one panel being visible sets the bit.
     */
    private var panelMask = 0x01 shl 0; private var centralMask = 0x01 shl 1; private var prevNextMask = 0x01 shl 2
    /**
     * Starts true, so blurBackground paints solid black until event 10 clears it. It also blocks
     * double-tap handling (event 10012) while set, and nothing in this class sets it again.
     */
    private var blackBackground = true

    /**
     * Fallback order, used for each slot whose elementOrder list is null or empty. Back (128) goes
     * top-start, scale (64) top-end and episodes (32) bottom-start. Subtitles, settings, pip and
     * fullscreen (16, 4, 2, 8) go bottom-end in that order.
     */
    private val defaultElementOrder = ElementOrder(
        arrayOf(128L),
        arrayOf(64L),
        arrayOf(32L),
        arrayOf(16L, 4L, 2L, 8L),
    )

    // -1 means the visibility has not been set yet, so no change is reported
    private var panelVisibility = -1
    private var centralVisibility = -1
    private var prevNextVisibility = -1

    /**
     * Assigned in the init block below because it is a constructor parameter, not a property.
     */
    private val hideTime: Long

    /**
     * Fields declared above this block, such as defaultElementOrder, handler and the visibility
     * trackers, are already set when init() runs. state is declared below, so it is not assigned
     * until after init() returns.
     */
    init {
        this.hideTime = hideTime
        init(hasPipButton, hasQualityButton, hasSubtitleButton, hasEpisodesButton, hasBackButton)
    }

    /**
     * Initial state, playing only when playWhenReady is true; null counts as false. Every event
     * that onEvent does not end early is passed on to this state.
     */
    override var state: State = InitialState(this, playWhenReady ?: false)

    /**
     * Sends 10064 unless seekHide is set. hideProgressBar sends 10065 with no such check.
     */
    override fun showProgressBar() {
        if (!this.seekHide) componentEventManager?.notify(10064)
    }

    override fun hideProgressBar() {
        componentEventManager?.notify(10065)
    }

    /**
     * Needs seekHide off and the prev/next element allowed by hiddenElements. The first call only
     * records VISIBLE in prevNextVisibility, so no mask notification goes out until the visibility
     * has been set once before.
     */
    override fun showPrevNextButtons() {
        if (!seekHide && MutableElement.getDisplayPrevNext(hiddenElements)) {
            getPrevNextButtons()?.visibility = View.VISIBLE
            changeVisibilityMask(prevNextMask, View.VISIBLE)

            if (prevNextVisibility != -1) notifyVisibilityMask()
            prevNextVisibility = View.VISIBLE
            getPrevNextButtons()?.animate()?.alpha(1f)
        }
    }

    /**
     * Same rules as showPrevNextButtons, checked against the central-button flag in
     * hiddenElements. Visibility tracking goes through updateCentralVisibility.
     */
    override fun showCentralButton() {
        if (!seekHide && MutableElement.getDisplayCentralButton(hiddenElements)) {
            getCentralButton()?.visibility = View.VISIBLE
            updateCentralVisibility(View.VISIBLE)
            getCentralButton()?.animate()?.alpha(1f)
        }
    }

    /**
     * The panel bit and its notification are updated even when panel is null, because only the
     * view changes are null-guarded.
     */
    override fun showPanel(panel: ViewGroup?) {
        if (!this@BaseControlPanel.seekHide) {
            blurBackground()
            panel?.visibility = VISIBLE
            updatePanelVisibility(VISIBLE)
            // The fade-in and onShowStarted() run unless the panel is fully opaque, replacing any
            // running fade-out. A panel that is already opaque is just made visible, without a
            // callback.
            if (panel != null && panel.alpha != 1f) {
                panel.animate()?.alpha(1f)
                    ?.withStartAction {
                        this@BaseControlPanel.onShowStarted()
                    }
            }
        }
    }

    /**
     * A null panel changes nothing, not even the mask. Since top and bottom share panelMask,
     * hiding either one clears the bit for both.
     */
    override fun hidePanel(panel: ViewGroup?, animate: Boolean) {
        if (panel != null) {
            updatePanelVisibility(GONE)
            // The mask is cleared in every case, but the view is hidden only when it is not fully
            // transparent; a running fade-in is replaced by the fade-out.
            if (panel.alpha != 0f) {
                if (animate) {
                    panel.animate()?.alpha(0f)?.withStartAction {
                        this@BaseControlPanel.onHideStarted()
                    }?.withEndAction {
                        panel.visibility = GONE
                    }
                } else {
                    panel.visibility = GONE
                }
            }
        }
    }

    /**
     * Sends 10019 while any tracked element is visible and 10020 when visibilityMask is zero. It
     * sends on every call, even when the mask did not change.
     */
    private fun notifyVisibilityMask() {
        componentEventManager?.notify(
            if (visibilityMask != 0) 10019
            else 10020
        )
    }

    /**
     * Reads a Boolean under key 38, and a missing or non-Boolean value counts as not fullscreen.
     * 10063 is sent only when no value came, as on a scale button click, which passes null and so
     * always shows the scale-on icon.
     */
    private fun updateFullscreenState(event: EventBundle?) {
        val fullscreenValue = event?.get(38) as? Boolean
        val isFullscreen = fullscreenValue ?: false
        this.getTopContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreen(it) }
        this.scaleImage?.setColoredImage(if (isFullscreen) R.drawable.uma_ic_scale_off else R.drawable.uma_ic_scale_on)
        if (fullscreenValue == null) {
            this.componentEventManager?.notify(10063)
        }
    }

    /**
     * Disables both buttons at once, whichever was clicked, so a second click cannot follow. They
     * are enabled again only through event 10023. The bundle carries true under key 4 for prev or
     * key 5 for next.
     */
    private fun notifyPrevNextClicked(isPrev: Boolean) {
        this.getPrevButton()?.isEnabled = false
        this.getNextButton()?.isEnabled = false
        val eventBundle = EventBundle()
        eventBundle.put(if (isPrev) 4 else 5, true)
        // In this branch the panel unsubscribes from componentEventManager before sending 10066.
        // After that it receives no further component events from that manager.
        if (this.disablePanelOnSwitchButtonClicked) {
            this.componentEventManager?.unsubscribe(this)
            this.componentEventManager?.notifySubscriberFirst(
                PlayerMarkupParametersHolder::class.java,
                10066,
                eventBundle
            )
        } else {
            this@BaseControlPanel.eventManager.notifySubscriberFirst(
                PlayerMarkupParametersHolder::class.java,
                19,
                eventBundle
            )
        }
    }

    /**
     * Always hides the controls, even when a menu is already open, but sends the open request only
     * once until event 10040 or 10049 clears hasOverlayMenuDisplay. Without a manager, the request
     * goes to eventManager.
     */
    private fun showOverlayMenu(eventName: Int, manager: EventNotifier? = null) {
        hide()
        if (this.hasOverlayMenuDisplay) return
        this.hasOverlayMenuDisplay = true
        if (manager != null) {
            manager.notify(eventName)
        } else {
            this.eventManager.notify(eventName)
        }
    }

    /**
     * Updates the mask before notifying, so the report reflects the new bit. While panelVisibility
     * is -1 the change is only recorded, which keeps the setup call in init() from sending
     * anything.
     */
    private fun updatePanelVisibility(visibility: Int) {
        changeVisibilityMask(panelMask, visibility)
        if (panelVisibility != -1) notifyVisibilityMask()
        panelVisibility = visibility
    }

    /**
     * Works like updatePanelVisibility, using centralMask and centralVisibility.
     */
    private fun updateCentralVisibility(visibility: Int) {
        changeVisibilityMask(centralMask, visibility)
        if (centralVisibility != -1) notifyVisibilityMask()
        centralVisibility = visibility
    }

    /**
     * Views supplied by the subclass once bindLayout has run. Each may be null, and every use here
     * is null-guarded.
     */
    abstract fun getCentralButton(): UmaImageView?
    abstract fun getPrevNextButtons(): RelativeLayout?
    abstract fun getTopPanel(): ViewGroup?
    abstract fun getBottomPanel(): ViewGroup?
    abstract fun getTopContainerStart(): ViewGroup?
    abstract fun getTopContainerEnd(): ViewGroup?
    abstract fun getBottomContainerStart(): ViewGroup?
    abstract fun getBottomContainerEnd(): ViewGroup?
    abstract fun getPrevButton(): UmaImageView?
    abstract fun getNextButton(): UmaImageView?
    abstract fun getBottomGuide(): Guideline?

    private fun createElement(element: Long): View? {
        // Maps an element code to a new button with a fixed id, width from its own dimension and
        // the shared bottom height. Unknown codes give null, and init() skips them.
        val view: View?
        when (element) {
            // Back button with equal start and end margins; the pip, settings, scale and subtitles
            // cases use the same pattern.
            128L -> {
                view = UmaBackImageView(context)
                view.id = R.id.uma_back_button

                val width = view.resources.getDimensionPixelSize(R.dimen.uma_back_image_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)

                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                lParams.marginStart = marginPixel
                view.layoutParams = lParams
            }

            64L -> {
                view = UmaScaleImageView(context)
                view.id = R.id.uma_scale_button

                val width = view.resources.getDimensionPixelSize(R.dimen.uma_scale_image_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)

                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                lParams.marginStart = marginPixel
                view.layoutParams = lParams
            }

            // Fullscreen button gets only an end margin, unlike the other buttons.
            8L -> {
                view = UmaFullscreenImageView(context)
                view.id = R.id.uma_fullscreen_button

                val width = view.resources.getDimensionPixelSize(R.dimen.uma_fullscreen_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)

                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                view.layoutParams = lParams
            }

            2L -> {
                view = UmaPipImageView(context)
                view.id = R.id.uma_pip_button

                val width = view.resources.getDimensionPixelSize(R.dimen.uma_pip_image_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)

                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                lParams.marginStart = marginPixel
                view.layoutParams = lParams
            }

            4L -> {
                view = UmaSettingsImageView(context)
                view.id = R.id.uma_settings_button

                val width = view.resources.getDimensionPixelSize(R.dimen.uma_quality_image_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)

                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                lParams.marginStart = marginPixel
                view.layoutParams = lParams
            }

            // The subtitles button starts GONE; nothing in this class makes it visible.
            16L -> {
                view = UmaSubtitlesImageView(context)
                view.id = R.id.uma_subtitles_button

                val width = view.resources.getDimensionPixelSize(R.dimen.uma_subtitle_image_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)

                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                lParams.marginStart = marginPixel
                view.layoutParams = lParams
                view.visibility = View.GONE
            }

            // Takes its visibility from episodesButtonVisible at creation time, so it is visible
            // only if event 10086 came before.
            32L -> {
                view = UmaEpisodesImageLabelView(context)
                view.id = R.id.uma_episodes_button

                view.visibility = if (episodesButtonVisible) View.VISIBLE else View.GONE
                val width = view.resources.getDimensionPixelSize(R.dimen.uma_episodes_image_width_outer)
                val height = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
                view.layoutParams = LinearLayout.LayoutParams(width, height)
                val lParams = view.layoutParams as MarginLayoutParams
                val marginPixel = view.resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                lParams.marginEnd = marginPixel
                lParams.marginStart = marginPixel
                view.layoutParams = lParams
            }

            else -> view = null
        }
        return view
    }

    /**
     * Order matters: bindLayout must provide the containers before any element is added, and the
     * fields are looked up by id only after every container is filled.
     */
    protected open fun init(
        hasPipButton: Boolean,
        hasQualityButton: Boolean,
        hasSubtitleButton: Boolean,
        hasEpisodesButton: Boolean,
        hasBackButton: Boolean,
    ) {
        this.bindLayout()

        // A custom list replaces the default only when it is non-empty. For example, an empty
        // topStartPanelElements still yields the back button.
        val topStartPanelElements = this.elementOrder?.topStartPanelElements
            ?.takeIf { it.isNotEmpty() }
            ?: this.defaultElementOrder.topStartPanelElements
        // Each created view is added to the container in list order and routed to onClick. A null
        // container drops the view silently.
        for (element: Long in topStartPanelElements) {
            val view = this.createElement(element)
            if (view != null) {
                this.getTopContainerStart()?.addView(view)
                view.setOnClickListener(this)
            }
        }
        val topEndPanelElements = this.elementOrder?.topEndPanelElements
            ?.takeIf { it.isNotEmpty() }
            ?: this.defaultElementOrder.topEndPanelElements
        for (element: Long in topEndPanelElements) {
            val view = this.createElement(element)
            if (view != null) {
                this.getTopContainerEnd()?.addView(view)
                view.setOnClickListener(this)
            }
        }
        // Bottom-end is filled before bottom-start; each container keeps its own order.
        val bottomEndElements = this.elementOrder?.bottomEndElements
            ?.takeIf { it.isNotEmpty() }
            ?: this.defaultElementOrder.bottomEndElements
        for (element: Long in bottomEndElements) {
            val view = this.createElement(element)
            if (view != null) {
                this.getBottomContainerEnd()?.addView(view)
                view.setOnClickListener(this)
            }
        }
        val bottomStartElements = this.elementOrder?.bottomStartElements
            ?.takeIf { it.isNotEmpty() }
            ?: this.defaultElementOrder.bottomStartElements
        for (element: Long in bottomStartElements) {
            val view = this.createElement(element)
            if (view != null) {
                this.getBottomContainerStart()?.addView(view)
                view.setOnClickListener(this)
            }
        }

        // findViewById searches the whole subtree, so each field finds its button wherever
        // elementOrder placed it, or null when it was not placed.
        this.scaleImage = findViewById(R.id.uma_scale_button)
        this.backImage = findViewById(R.id.uma_back_button)
        this.subtitleImage = findViewById(R.id.uma_subtitles_button)
        this.qualityImage = findViewById(R.id.uma_settings_button)
        this.pipImage = findViewById(R.id.uma_pip_button)
        this.fullscreenImage = findViewById(R.id.uma_fullscreen_button)
        this.episodesButton = findViewById(R.id.uma_episodes_button)

        // Tinting and the background are set before unwanted buttons are removed, so removed views
        // still hold their tint in their fields.
        this.tintControls()
        this.blurBackground()
        // A null view gives -1, which is not VISIBLE, so the bit is cleared and the tracker stays
        // unset. A present view records its visibility without any notification, because the
        // tracker starts at -1.
        this.updatePanelVisibility(this.getBottomPanel()?.visibility ?: -1)
        this.updateCentralVisibility(this.getCentralButton()?.visibility ?: -1)

        // Each removal targets the container that the default order uses for that button. The
        // fields keep their references after removal.
        if (!hasPipButton) getBottomContainerEnd()?.removeViewInLayout(this.pipImage)
        if (!hasQualityButton) getBottomContainerEnd()?.removeViewInLayout(this.qualityImage)
        if (!hasSubtitleButton) getBottomContainerEnd()?.removeViewInLayout(this.subtitleImage)
        if (!hasEpisodesButton) getBottomContainerStart()?.removeViewInLayout(this.episodesButton)
        if (!hasBackButton) getTopContainerStart()?.removeViewInLayout(this.backImage)
        // The scale button is removed according to hiddenElements, not a constructor flag.
        if (!MutableElement.getDisplayScaleButton(hiddenElements)) getTopContainerEnd()?.removeViewInLayout(this.scaleImage)

        // Both buttons are shown if either is enabled; the disabled one stays visible at 0.6
        // alpha.
        if (this.enablePrevButton || this.enableNextButton) {
            this.getPrevButton()?.visibility = View.VISIBLE
            this.getNextButton()?.visibility = View.VISIBLE
            this.setNavButtonEnabled(true, this.enablePrevButton)
            this.setNavButtonEnabled(false, this.enableNextButton)
            this.getPrevButton()?.setOnClickListener(this)
            this.getNextButton()?.setOnClickListener(this)
        }

        this.getCentralButton()?.setOnClickListener(this)

        // Sizes the views for the current screen state before the fullscreen button may be removed
        // below.
        this.updateLayout()

        if (!this.isFullscreenEnabled) {
            // по умолчанию fullscreenImage имеет родительскую вьюшку
            // если нам передали флаг отключения кнопки фуллскрина, нужно удалять кнопку из родительского вью
            (this.fullscreenImage?.parent as? ViewGroup)?.apply {
                fullscreenImage?.let(::removeView)
            }
        }
    }

    /**
     * isFullscreen is recomputed from ScreenStateResolver on every layout. onConfigurationChanged
     * reads it to choose the next state.
     */
    private fun updateLayout() {
        this.isFullscreen = ScreenStateResolver.isFL() || ScreenStateResolver.isFP()
        // Each branch sets the bottom guide, the central, prev/next and fullscreen sizes and the
        // four containers for that mode. The central icon follows centralButtonState.
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                this.getBottomGuide()?.setGuidelineEnd(
                    this.resources.getDimensionPixelSize(R.dimen.uma_control_panel_bottom_guide_margin_fullscreen)
                )
                this.getCentralButton()?.let { ControlPanelResizeHelper.updateCentralViewForFullscreen(it, this.centralButtonState) }
                this.getPrevNextButtons()?.layoutParams?.width =
                    this.resources.getDimensionPixelSize(R.dimen.uma_prev_next_layout_width_fullscreen_mode)
                this.getPrevButton()?.let { ControlPanelResizeHelper.updatePrevImageForFullscreen(it) }
                this.getNextButton()?.let { ControlPanelResizeHelper.updateNextImageForFullscreen(it) }
                // Even in the FULLSCREEN_LANDSCAPE state, a portrait orientation gets the
                // usual-size fullscreen icon.
                if (ScreenStateResolver.isPortrait()) {
                    this.fullscreenImage?.let { ControlPanelResizeHelper.updateFullScreenImageForUsualScreen(it) }
                } else {
                    this.fullscreenImage?.let { ControlPanelResizeHelper.updateFullscreenImageForFullscreen(it) }
                }
                this.getBottomContainerStart()?.let { ControlPanelResizeHelper.updateButtonStartContainerForFullscreen(it) }
                this.getBottomContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreen(it) }
                this.getTopContainerStart()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreen(it) }
                this.getTopContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreen(it) }
                this.episodesButton?.let { ControlPanelResizeHelper.updateEpisodesButtonForLandscape(it, this.episodesButtonVisible) }
            }
            ScreenState.FULLSCREEN_PORTRAIT -> {
                this.getBottomGuide()?.setGuidelineEnd(
                    this.resources.getDimensionPixelSize(R.dimen.uma_control_panel_bottom_guide_margin_fullscreen_portrait)
                )
                this.getCentralButton()?.let { ControlPanelResizeHelper.updateCentralViewForFullscreenPortrait(it, this.centralButtonState) }
                this.getPrevNextButtons()?.layoutParams?.width =
                    this.resources.getDimensionPixelSize(R.dimen.uma_prev_next_layout_width_fullscreen_portrait)
                this.getPrevButton()?.let { ControlPanelResizeHelper.updatePrevImageForFullscreenPortrait(it) }
                this.getNextButton()?.let { ControlPanelResizeHelper.updateNextImageForFullscreenPortrait(it) }
                this.episodesButton?.let { ControlPanelResizeHelper.updateEpisodesButtonForPortrait(it, this.episodesButtonVisible) }
                this.fullscreenImage?.let { ControlPanelResizeHelper.updateFullscreenImageForFullscreen(it) }
                this.getBottomContainerStart()?.let { ControlPanelResizeHelper.updateButtonStartContainerForFullscreenPortrait(it) }
                this.getBottomContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreenPortrait(it) }
                this.getTopContainerStart()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreenPortrait(it) }
                this.getTopContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForFullscreenPortrait(it) }
            }
            else -> {
                // Covers every non-fullscreen state. The episodes button is always hidden here,
                // even when episodesButtonVisible is true.
                this.getBottomGuide()?.setGuidelineEnd(
                    this.resources.getDimensionPixelSize(R.dimen.uma_control_panel_bottom_guide_margin)
                )
                this.getCentralButton()?.let { ControlPanelResizeHelper.updateCentralViewForUsualScreen(it, this.centralButtonState) }
                this.getPrevNextButtons()?.layoutParams?.width =
                    this.resources.getDimensionPixelSize(R.dimen.uma_prev_next_layout_width)
                this.getPrevButton()?.let { ControlPanelResizeHelper.updatePrevImageForUsualScreen(it) }
                this.getNextButton()?.let { ControlPanelResizeHelper.updateNextImageForUsualScreen(it) }
                this.episodesButton?.visibility = View.GONE
                this.fullscreenImage?.let { ControlPanelResizeHelper.updateFullScreenImageForUsualScreen(it) }
                this.getBottomContainerStart()?.let { ControlPanelResizeHelper.updateButtonStartContainerForUsualScreen(it) }
                this.getBottomContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForUsualScreen(it) }
                this.getTopContainerStart()?.let { ControlPanelResizeHelper.updateButtonContainerForUsualScreen(it) }
                this.getTopContainerEnd()?.let { ControlPanelResizeHelper.updateButtonContainerForUsualScreen(it) }
            }
        }
    }

    /**
     * VISIBLE sets the bit, and any other value, including INVISIBLE, GONE or -1, clears it.
     * Example: mask 5 with centralMask (2) and VISIBLE gives 7; with GONE it stays 5.
     */
    private fun changeVisibilityMask(bit: Int, visibility: Int) {
        this@BaseControlPanel.visibilityMask = if (visibility == View.VISIBLE) this@BaseControlPanel.visibilityMask or bit
        else this@BaseControlPanel.visibilityMask and bit.inv()
    }

    /**
     * Sets a solid black background while [blackBackground] is set,
     * otherwise a dimmed or transparent one depending on [hasControlPanelOverlay].
     */
    override fun blurBackground() {
        // Called during init() and by showPanel. hide() instead removes the background altogether.
        if (this@BaseControlPanel.blackBackground) {
            this.setBackgroundResource(R.color.uma_black)
        } else {
            if (this@BaseControlPanel.hasControlPanelOverlay) {
                this.setBackgroundResource(R.color.uma_black_60)
            } else {
                this.setBackgroundResource(R.color.uma_transparent)
            }
        }
    }

    /**
     * Combines optionColor with the paintableElements flags for the given element code through the
     * resize helper.
     */
    protected fun getWidgetColor(paintableElement: Long): Int {
        return ControlPanelResizeHelper.getWidgetColor(
            this@BaseControlPanel.optionColor,
            paintableElement,
            this@BaseControlPanel.paintableElements
        )
    }

    /**
     * Subclass hooks run from the start actions of the show and hide animations.
     */
    abstract fun onShowStarted()
    abstract fun onHideStarted()

    /**
     * Return true to consume a tap (count 1 or 2). onEvent then sends 10047 and skips the current
     * state.
     */
    abstract fun isTapProcessed(tapCount: Int, data: EventBundle?): Boolean

    /**
     * The theme delegate and lifecycle tracking see every event first, including taps that the
     * branches below consume.
     */
    override fun onEvent(event: Int, eventData: EventBundle?) {
        this@BaseControlPanel.themeDelegate.onEvent(event, eventData)
        if (event in this@BaseControlPanel.lifeCycleEvents) {
            this@BaseControlPanel.lastLifeCycleEvent = event
        }
        when (event) {
            // Leaves the solid black start-up background behind, then relayouts and retints with
            // the current optionColor.
            10 -> {
                blackBackground = false
                this@BaseControlPanel.updateLayout()
                tintControls()
            }

            // Only a Boolean true under key 11 enables picture-in-picture; anything else turns it
            // off and shows the view again.
            10007 -> {
                val isPipMode = (eventData?.get(11) as? Boolean) == true
                this@BaseControlPanel.isPipMode = isPipMode
                visibility = if (isPipMode) GONE else VISIBLE
            }

            44 -> this@BaseControlPanel.loadAfterAudioChange = true
            // Keys 4 and 5 enable prev and next; missing values count as disabled. When both are
            // false the buttons keep their old visibility, only dimmed and disabled.
            10023 -> {
                eventData?.let { EventBundle ->
                    val isPrevEnabled = EventBundle.get(4) as? Boolean ?: false
                    val isNextEnabled = EventBundle.get(5) as? Boolean ?: false
                    this.setNavButtonEnabled(true, isPrevEnabled)
                    this.setNavButtonEnabled(false, isNextEnabled)
                    if ((isPrevEnabled || isNextEnabled)) {
                        this.getPrevButton()?.visibility = View.VISIBLE
                        this.getNextButton()?.visibility = View.VISIBLE
                        this.getPrevButton()?.setOnClickListener(this)
                        this.getNextButton()?.setOnClickListener(this)
                    }
                }
            }

            // An overlay menu item was chosen: the menu flags are cleared so a new menu can open.
            10040 -> {
                this@BaseControlPanel.hasOverlayMenuDisplay = false
                this@BaseControlPanel.isEpisodesMenuOpen = false
                this@BaseControlPanel.wasSelectedMenuItem = true
            }

            10049 -> this@BaseControlPanel.hasOverlayMenuDisplay = false
            10059 -> this@BaseControlPanel.hasUnplayedPreroll = false
            10062 -> updateFullscreenState(eventData)

            // A consumed single tap returns here, so the current state never sees the event.
            10011 -> {
                if (this@BaseControlPanel.isTapProcessed(1, eventData)) {
                    this@BaseControlPanel.componentEventManager?.notify(10047)
                    return
                }
            }

            // Double taps are offered to the subclass only after the black background is gone.
            // Before that, they go straight to the state.
            10012 -> {
                if (!this@BaseControlPanel.blackBackground && this@BaseControlPanel.isTapProcessed(2, eventData)) {
                    this@BaseControlPanel.componentEventManager?.notify(10047)
                    return
                }
            }

            10016 -> this@BaseControlPanel.scheduleHiding()
            // Both ids mark the episodes menu as open; 10073 marks it closed.
            10072, 10074 -> this@BaseControlPanel.isEpisodesMenuOpen =
                true

            10073 -> this@BaseControlPanel.isEpisodesMenuOpen = false
            10017 -> this@BaseControlPanel.showControls()
            10090 -> this@BaseControlPanel.hide(false)
            // Makes the episodes button visible from now on. It is shown right away only in a
            // fullscreen state; otherwise it stays GONE.
            10086 -> {
                this@BaseControlPanel.episodesButtonVisible = true
                this@BaseControlPanel.episodesButton?.let {
                    when (ScreenStateResolver.screenState) {
                        ScreenState.FULLSCREEN_LANDSCAPE -> {
                            ControlPanelResizeHelper.updateEpisodesButtonForLandscape(it, this@BaseControlPanel.episodesButtonVisible)
                        }

                        ScreenState.FULLSCREEN_PORTRAIT -> {
                            ControlPanelResizeHelper.updateEpisodesButtonForPortrait(it, this@BaseControlPanel.episodesButtonVisible)
                        }

                        else -> it.visibility = View.GONE
                    }
                }
            }

            // Enters fullscreen while keeping the current orientation. When neither portrait nor
            // landscape is reported, the state is unchanged but is still broadcast and relaid out.
            27 -> {
                ScreenStateResolver.screenState =
                    when {
                        ScreenStateResolver.isPortrait() -> ScreenState.FULLSCREEN_PORTRAIT
                        ScreenStateResolver.isLandscape() -> ScreenState.FULLSCREEN_LANDSCAPE
                        else -> ScreenStateResolver.screenState
                    }
                this@BaseControlPanel.eventManager.notify(ScreenStateResolver.asEvent())
                this@BaseControlPanel.updateLayout()
            }

            // Only FULLSCREEN_PORTRAIT drops back, to PORTRAIT. Any other state,
            // FULLSCREEN_LANDSCAPE included, is broadcast unchanged.
            28 -> {
                ScreenStateResolver.screenState =
                    when {
                        ScreenStateResolver.isFP() -> ScreenState.PORTRAIT
                        else -> ScreenStateResolver.screenState
                    }
                this@BaseControlPanel.eventManager.notify(ScreenStateResolver.asEvent())
                this@BaseControlPanel.updateLayout()
            }
        }

        // Reached by every event except consumed taps, after the handling above.
        state.onEvent(event, eventData)
    }

    /**
     * Routes clicks by view id. The central button goes to the current state, and the corner
     * buttons become notifications or overlay menus.
     */
    override fun onClick(view: View?) {
        view ?: return

        when (view.id) {
            R.id.uma_button_center_play -> this@BaseControlPanel.state.onCentralButtonClick()
            R.id.uma_scale_button -> this@BaseControlPanel.updateFullscreenState(null)
            R.id.uma_back_button -> this@BaseControlPanel.eventManager.notify(47)
            R.id.uma_prev_button -> this@BaseControlPanel.notifyPrevNextClicked(true)
            R.id.uma_next_button -> this@BaseControlPanel.notifyPrevNextClicked(false)
            // Subtitles go to eventManager with 43, while settings and episodes go through
            // componentEventManager.
            R.id.uma_subtitles_button -> this@BaseControlPanel.showOverlayMenu(43)
            R.id.uma_settings_button -> this@BaseControlPanel.showOverlayMenu(
                eventName = 10022,
                manager = this@BaseControlPanel.componentEventManager
            )

            // Hides the controls before sending 100130.
            R.id.uma_pip_button -> {
                this@BaseControlPanel.hide()
                this@BaseControlPanel.componentEventManager?.notify(100130)
            }

            // Sends 10010 with 0 under key 23 on componentEventManager, then 51 on eventManager.
            // It does nothing when fullscreen is disabled.
            R.id.uma_fullscreen_button -> {
                if (this@BaseControlPanel.isFullscreenEnabled) {
                    val eventBundle = EventBundle()
                    eventBundle.put(
                        23,
                        0
                    )
                    this@BaseControlPanel.componentEventManager?.notify(10010, eventBundle)
                    this@BaseControlPanel.eventManager.notify(51)
                }
            }

            R.id.uma_episodes_button -> this@BaseControlPanel.showOverlayMenu(
                eventName = 10074,
                manager = this@BaseControlPanel.componentEventManager
            )
        }
        // Sent after every non-null click, including unmatched ids and overlay requests that were
        // skipped.
        this@BaseControlPanel.componentEventManager?.notify(10021)
    }

    /**
     * Only stores the colour. Already tinted buttons change at the next tintControls call.
     */
    override fun tint(@ColorInt color: Int) {
        this@BaseControlPanel.optionColor = color
    }

    /**
     * Applies the colour for element code 1 to the settings, subtitles, fullscreen, pip and
     * episodes buttons. The back and scale buttons are not tinted here.
     */
    private fun tintControls() {
        val secondsColor = getWidgetColor(1L)
        this@BaseControlPanel.qualityImage?.tint(secondsColor)
        this@BaseControlPanel.subtitleImage?.tint(secondsColor)
        this@BaseControlPanel.fullscreenImage?.tint(secondsColor)
        this@BaseControlPanel.pipImage?.tint(secondsColor)
        this@BaseControlPanel.episodesButton?.tint(secondsColor)
    }

    abstract fun bindLayout()

    /**
     * A hideTime of 0 turns auto-hide off. Otherwise any pending hide is replaced, so repeated
     * calls push the deadline back by hideTime each time.
     */
    override fun scheduleHiding() {
        val hideTime = this@BaseControlPanel.hideTime
        if (hideTime != 0L) {
            stopHiding()
            this@BaseControlPanel.handler.postDelayed({ hide() }, hideTime)
        }
    }

    /**
     * Removes every callback and message pending on this panel's handler, not just the hide.
     */
    protected fun stopHiding() {
        this@BaseControlPanel.handler.removeCallbacksAndMessages(null)
    }

    /**
     * The progress bar is hidden first, then the central button, prev/next group, top panel and
     * bottom panel are shown, each subject to seekHide.
     */
    private fun showControls() {
        hideProgressBar()
        showCentralButton()
        showPrevNextButtons()
        showPanel(getTopPanel())
        showPanel(getBottomPanel())
    }

    /**
     * Removes the background entirely rather than switching it, so blackBackground does not apply
     * until blurBackground runs again.
     */
    override fun hide(animate: Boolean) {
        setBackground(null)
        hidePrevNextButtons(animate)
        hideCentralButton(animate)
        hidePanel(getTopPanel(), animate)
        hidePanel(getBottomPanel(), animate)
    }

    /**
     * Clears the bit and records GONE even when no animation runs. The view is made GONE at once
     * or after its fade, so a later show can revive it.
     */
    override fun hidePrevNextButtons(animate: Boolean) {
        val prevNextButtons = getPrevNextButtons()
        if (prevNextButtons != null) {
            changeVisibilityMask(prevNextMask, View.GONE)

            if (prevNextVisibility != -1) notifyVisibilityMask()
            prevNextVisibility = View.GONE
            if (animate) {
                prevNextButtons.animate()?.alpha(0f)?.withEndAction {
                    getPrevNextButtons()?.visibility = View.GONE
                }
            } else {
                getPrevNextButtons()?.visibility = View.GONE
            }
        }
    }

    /**
     * Same flow as hidePrevNextButtons, with tracking through updateCentralVisibility.
     */
    override fun hideCentralButton(animate: Boolean) {
        val centralButton = getCentralButton()
        if (centralButton != null) {
            updateCentralVisibility(View.GONE)
            if (animate) {
                centralButton.animate()?.alpha(0f)?.withEndAction {
                    getCentralButton()?.visibility = View.GONE
                }
            } else {
                getCentralButton()?.visibility = View.GONE
            }
        }
    }

    /**
     * Both overrides simply defer to the inherited default implementation.
     */
    override fun hideBottomPanelExceptSeekBar() {
        super.hideBottomPanelExceptSeekBar()
    }

    override fun showBottomPanelExceptSeekBar() {
        super.showBottomPanelExceptSeekBar()
    }

    /**
     * Unlike showControls, this shows the progress bar and leaves the top panel and central button
     * as they are, then starts the auto-hide countdown.
     */
    override fun showPanelWithProgressBarWithTimeout() {
        showProgressBar()
        showPrevNextButtons()
        showPanel(getBottomPanel())
        scheduleHiding()
    }

    /**
     * Cancels any pending hide first, so the controls stay until hidden explicitly.
     */
    override fun showPermanent() {
        stopHiding()
        showControls()
    }

    /**
     * Shows all controls, and starts the countdown only when asked.
     */
    override fun showWithTimeout(shouldScheduleHiding: Boolean) {
        showControls()
        if (shouldScheduleHiding) scheduleHiding()
    }

    /**
     * Disabled buttons are dimmed to 0.6 alpha rather than hidden.
     */
    private fun setNavButtonEnabled(isPrev: Boolean, isEnabled: Boolean) {
        val button: View? = if (isPrev) getPrevButton() else getNextButton()
        button?.isEnabled = isEnabled
        button?.alpha = if (isEnabled) 1f else 0.6f
    }

    /**
     * Stores state 1 first so a later updateLayout keeps the pause icon, then applies the icon for
     * the current screen mode.
     */
    override fun switchToPauseButton() {
        this@BaseControlPanel.centralButtonState = 1
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                this@BaseControlPanel.getCentralButton()?.let { ControlPanelResizeHelper.switchToPauseButtonForFullscreen(it) }
            }

            ScreenState.FULLSCREEN_PORTRAIT -> {
                this@BaseControlPanel.getCentralButton()?.let { ControlPanelResizeHelper.switchToPauseButtonForFullscreenPortrait(it) }
            }

            else -> {
                this@BaseControlPanel.getCentralButton()
                    ?.let { ControlPanelResizeHelper.switchToPauseButtonForUsualScreen(it) }
            }
        }
    }

    /**
     * Stores state 2 and clears the button background before applying the repeat icon.
     */
    override fun switchToRepeatButton() {
        this@BaseControlPanel.centralButtonState = 2
        this@BaseControlPanel.getCentralButton()?.background = null
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                this@BaseControlPanel.getCentralButton()?.let { ControlPanelResizeHelper.switchToRepeatButtonForFullscreen(it) }
            }

            ScreenState.FULLSCREEN_PORTRAIT -> {
                this@BaseControlPanel.getCentralButton()?.let { ControlPanelResizeHelper.switchToRepeatButtonForFullscreenPortrait(it) }
            }

            else -> {
                this@BaseControlPanel.getCentralButton()
                    ?.let { ControlPanelResizeHelper.switchToRepeatButtonForUsualScreen(it) }
            }
        }
    }

    /**
     * Stores state 0, the same value the panel starts with, and applies the play icon.
     */
    override fun switchToPlayButton() {
        this@BaseControlPanel.centralButtonState = 0
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                this@BaseControlPanel.getCentralButton()?.let { ControlPanelResizeHelper.switchToPlayButtonForFullscreen(it) }
            }

            ScreenState.FULLSCREEN_PORTRAIT -> {
                this@BaseControlPanel.getCentralButton()?.let { ControlPanelResizeHelper.switchToPlayButtonForFullscreenPortrait(it) }
            }

            else -> {
                this@BaseControlPanel.getCentralButton()
                    ?.let { ControlPanelResizeHelper.switchToPlayButtonForUsualScreen(it) }
            }
        }
    }

    /**
     * Chooses among four states from the isFullscreen flag set by the last updateLayout and the
     * resources' orientation. For example, a fullscreen landscape player rotated to portrait
     * becomes FULLSCREEN_PORTRAIT.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        ScreenStateResolver.screenState =
            if (isFullscreen) {
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ScreenState.FULLSCREEN_PORTRAIT
                } else ScreenState.FULLSCREEN_LANDSCAPE
            } else {
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ScreenState.PORTRAIT
                } else ScreenState.LANDSCAPE
            }

        // Broadcasts the new state before relayout; updateLayout then recomputes isFullscreen from
        // it.
        this.eventManager.notify(ScreenStateResolver.asEvent())
        this.updateLayout()
    }

    companion object {
        const val TOUCH_SCALE_THRESHOLD = 150.0
    }
}
