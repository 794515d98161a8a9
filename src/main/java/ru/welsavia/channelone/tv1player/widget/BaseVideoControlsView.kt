package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.player.VideoPanel

/**
 * The panel view behind LiveStreamControlsView: it inflates the controls, keeps the panel flags
 * and passes the buttons' clicks on to the VideoPanel.Actions the presenter sets.
 */
abstract class BaseVideoControlsView : FrameLayout, VideoPanel {

    private var actions: VideoPanel.Actions = VideoPanel.emptyActionsListener
    private var toolbarListener: ValvoroPlayerToolbarListener = VideoPanel.emptyValvoroToolbarListener
    private var tvPlayer = false
    private var enabledRequestFocus = false
    private var playing = false
    private var wifiAvailable = false
    private var lastAccelerateSeekMs = 0L
    private var accelerateSeekStep = ACCELERATE_SEEK_MIN_STEP_SEC

    /**
     * The clicks of the panel's own buttons, turned into the presenter's actions.
     */
    protected val actionsListener = ControlsActions()

    constructor(context: Context) : super(context) { initialize() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) { initialize() }

    override val isVisible: Boolean
        get() = visibility == View.VISIBLE

    protected open fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.layout_live_stream_controls, this, true)
    }

    fun isTvPlayer(): Boolean = tvPlayer

    fun isEnabledRequestFocus(): Boolean = enabledRequestFocus

    fun isWifiAvailable(): Boolean = wifiAvailable

    fun setWifiAvailable(isAvailable: Boolean) {
        wifiAvailable = isAvailable
    }

    override fun setIsTvPlayer(isTvPlayer: Boolean) {
        tvPlayer = isTvPlayer
    }

    override fun setIsEnabledRequestFocus(isEnabledRequestFocus: Boolean) {
        enabledRequestFocus = isEnabledRequestFocus
    }

    override fun onActionsListenerChanged(listener: VideoPanel.Actions) {
        actions = listener
    }

    override fun setToolbarListener(listener: ValvoroPlayerToolbarListener) {
        toolbarListener = listener
    }

    override fun show() {
        visibility = View.VISIBLE
        toolbarListener.show()
    }

    override fun hide() {
        toolbarListener.hide()
    }

    override fun gone() {
        visibility = View.GONE
        toolbarListener.hide()
    }

    override fun enable() {
        isEnabled = true
    }

    override fun disable() {
        isEnabled = false
    }

    override fun setSubtitle(subtitle: Subtitle?) = Unit

    override fun showPlayState() {
        playing = true
    }

    override fun showPauseState() {
        playing = false
    }

    override fun showStopState() {
        playing = false
        showEmptyState()
    }

    override fun showEmptyState() = Unit

    override fun showMuteState(mute: Boolean) = Unit

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showSeekState() = Unit

    override fun release() {
        actions = VideoPanel.emptyActionsListener
        toolbarListener = VideoPanel.emptyValvoroToolbarListener
    }

    /**
     * The seek bar lights the panel while it holds the focus, so the panel stays shown.
     */
    protected fun applyFocusContainerActivation() {
        isActivated = true
        actions.onStartInteractionWithPanel()
    }

    protected fun removeFocusContainerActivation() {
        isActivated = false
        actions.onStopInteractionWithPanel(false)
    }

    /**
     * Moves the seek bar by a step that grows while the key presses follow each other quickly.
     */
    protected fun performAccelerateSeek(shouldRewindForward: Boolean) {
        val seekBar = findViewById<SeekBar>(R.id.seekbar) ?: return
        val now = SystemClock.elapsedRealtime()
        accelerateSeekStep = if (now - lastAccelerateSeekMs <= ACCELERATE_SEEK_WINDOW_MS) {
            (accelerateSeekStep * 2).coerceAtMost(ACCELERATE_SEEK_MAX_STEP_SEC)
        } else {
            ACCELERATE_SEEK_MIN_STEP_SEC
        }
        lastAccelerateSeekMs = now
        actions.onStartSeekInteraction()
        val step = if (shouldRewindForward) accelerateSeekStep else -accelerateSeekStep
        seekBar.progress = (seekBar.progress + step).coerceIn(0, seekBar.max)
        actions.onContinueInteractionWithPanel()
    }

    /**
     * The panel's buttons: play and pause share one toggle that follows the shown state.
     */
    inner class ControlsActions {
        fun onPlayPauseButtonClick() {
            if (playing) actions.onPauseClick() else actions.onPlayClick()
        }

        fun onQualityClick(view: View) = actions.onQualityClick()

        fun onFeedbackClicked(view: View) = actions.onFeedbackClick()

        fun onSubtitlesClick(view: View) = actions.onSubtitlesClick()

        fun onRecordedBroadcasts(view: View) = actions.onRecordedBroadcastsClick()

        fun onWatchFromBeginning() = actions.onWatchFromBeginningClick()

        fun onStopTrackingTouch() = actions.onStopTrackingTouch()
    }

    private companion object {
        const val ACCELERATE_SEEK_WINDOW_MS = 500L
        const val ACCELERATE_SEEK_MIN_STEP_SEC = 10
        const val ACCELERATE_SEEK_MAX_STEP_SEC = 160
    }
}
