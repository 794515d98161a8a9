/*
 * Drives the on-screen controls for a live stream, where a seek bar covers the current program's
 * time window and buttons cover play/pause, quality, subtitles, feedback, recorded broadcasts,
 * go-live and watch-from-beginning. initialize() binds every lateinit view and installs the
 * listeners, so view-touching methods need it to have run first; it ends in the empty state.
 * setProgramTimes stores the program start in epoch milliseconds and sizes the bar in seconds, and
 * both updateCurrentProgress and the seek callbacks convert between the two units with that
 * offset. The show and hide state methods switch visibilities according to flags set beforehand,
 * and user clicks are forwarded to actionsListener.
 */
package ru.welsavia.channelone.tv1player.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.show

/**
 * Open with protected members so subclasses can reuse the live, watch-from-beginning and seeking
 * state.
 */
open class LiveStreamControlsView : BaseVideoControlsView {

    protected lateinit var watchFromBeginningButton: Button
    protected lateinit var liveButton: LinearLayout

    /**
     * Program start in UTC epoch milliseconds; seek bar progress counts seconds from here, and 0
     * means no valid program, which also stops updateCurrentProgress.
     */
    private var programStartMillis = 0L
    /**
     * Read only by showLoading and showSeekState; changing it moves no view until one of those
     * runs.
     */
    private var progressBarVisible = true
    /**
     * Consulted in initialize, hide and the play/pause states; setting it alone changes no view.
     */
    private var programTitleVisible = true
    lateinit var programTitle: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var playButton: ImageButton
    private lateinit var pauseButton: ImageButton
    /**
     * Applied to seekBar in initialize and again by setSeekBarInteractive.
     */
    private var seekBarEnabled: Boolean = false
    /**
     * Absolute target time recomputed while a TV user changes the bar, using the same formula as
     * the stop-tracking target.
     */
    private var seekTargetMillis: Long = 0L

    /**
     * Receives the absolute target in epoch milliseconds when touch tracking stops; while null the
     * seek is only reported to actionsListener.
     */
    private var seekbarListener: ((Long) -> Unit)? = null

    /**
     * While true, updateCurrentProgress leaves the bar alone so playback updates don't pull the
     * thumb away from the user.
     */
    protected var isUserSeeking: Boolean = false
    private var subtitlesAvailable: Boolean = false
    /**
     * Last label written to subtitlesButton, compared in setSubtitle to skip redundant updates;
     * the empty and loading states reset it to "".
     */
    private var subtitleLabel: String? = null
    /**
     * Defaults to true; hide() touches feedbackButton only when this is set, and the play/pause
     * states show or hide the button from it.
     */
    private var feedbackAvailable: Boolean = true

    private lateinit var feedbackButton: ImageButton
    private lateinit var controlPanel: View
    private lateinit var programTitlePanel: View
    private lateinit var qualityButton: ImageButton
    private lateinit var subtitlesButton: Button
    lateinit var seekBar: SeekBar
    private lateinit var recordedBroadcasts: LinearLayout

    lateinit var startTime: TextView
    lateinit var endTime: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Covers only these four views; seekBar and the other buttons keep their own enabled state.
     */
    private fun setEnabledState(isEnabled: Boolean) {
        progressBar.isEnabled = isEnabled
        playButton.isEnabled = isEnabled
        pauseButton.isEnabled = isEnabled
        controlPanel.isEnabled = isEnabled
    }

    override fun disable() {
        super.disable()
        Loggi.d(TAG, "disable")
        setEnabledState(false)
    }

    override fun enable() {
        super.enable()
        Loggi.d(TAG, "enable")
        setEnabledState(true)
    }

    override fun hasSubtitles(hasSubtitles: Boolean) {
        subtitlesButton.visibility = if (hasSubtitles) View.VISIBLE else View.GONE
        subtitlesAvailable = hasSubtitles
        Loggi.d(TAG, "hasSubtitles: $hasSubtitles")
    }

    /**
     * INVISIBLE keeps each view's layout space, so showing the controls again doesn't reflow the
     * overlay.
     */
    override fun hide() {
        super.hide()
        Loggi.d(TAG, LiveStreamControlsView::class.java.hashCode().toString() + " hide")

        progressBar.visibility = View.INVISIBLE
        playButton.visibility = View.INVISIBLE
        pauseButton.visibility = View.INVISIBLE
        controlPanel.visibility = View.INVISIBLE
        seekBar.visibility = View.INVISIBLE
        subtitlesButton.visibility = View.INVISIBLE
        qualityButton.visibility = View.INVISIBLE
        if (feedbackAvailable) {
            feedbackButton.visibility = View.INVISIBLE
        }
        // Background may be null; alpha 0 makes the overlay transparent, and the play/pause states
        // restore 0xFF.
        background?.alpha = 0
        if (programTitleVisible) {
            programTitlePanel.visibility = View.INVISIBLE
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        Loggi.d(TAG, LiveStreamControlsView::class.java.hashCode().toString() + " hideLoading")
        progressBar.hide()
    }

    override fun initialize() {
        super.initialize()

        // Every lateinit view is bound here, so any setter called before initialize throws on
        // first access.
        progressBar = findViewById(R.id.progress_bar)
        playButton = findViewById(R.id.play_button)
        pauseButton = findViewById(R.id.pause_button)
        controlPanel = findViewById(R.id.seek_bar_panel)
        programTitlePanel = findViewById(R.id.program_title_panel)
        qualityButton = findViewById(R.id.qualityButton)
        feedbackButton = findViewById(R.id.feedback_button)
        subtitlesButton = findViewById(R.id.subtitlesButton)
        programTitle = findViewById(R.id.program_title)
        seekBar = findViewById(R.id.seekbar)
        startTime = findViewById(R.id.startTime)
        endTime = findViewById(R.id.endTime)
        recordedBroadcasts = findViewById(R.id.recordedBroadcasts)
        liveButton = findViewById(R.id.go_live_button)
        watchFromBeginningButton = findViewById(R.id.watch_from_beginning_button)

        // GONE rather than INVISIBLE, so a hidden title panel takes no space from the start.
        if (!programTitleVisible) {
            programTitlePanel.visibility = View.GONE
        }

        seekBar.isEnabled = seekBarEnabled

        // Ускоренная перемотка кнопками влево/вправо
        seekBar.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            // Only ACTION_DOWN is handled, so a held key acts on each repeated down event;
            // returning true consumes left/right so focus stays on the bar.
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    performAccelerateSeek(shouldRewindForward = true)
                    true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    performAccelerateSeek(shouldRewindForward = false)
                    true
                }
                else -> false
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && isTvPlayer()) {
                    // Progress is seconds into the program; for example with programStartMillis
                    // 3_600_000 and progress 90 the target is 90 * 1000 + 3_600_000 = 3_690_000
                    // ms.
                    seekTargetMillis = progress * 1000L + programStartMillis
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isUserSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isUserSeeking = false
                // Same conversion as during dragging: bar seconds times 1000 plus the program
                // start gives the absolute position handed to seekbarListener.
                val targetTimeMillis = seekBar.progress * 1000L + programStartMillis
                seekbarListener?.invoke(targetTimeMillis)
                // Called after seekbarListener, so the absolute target has been delivered before
                // the generic stop notification.
                actionsListener.onStopTrackingTouch()
            }
        })

        // Focus on the bar toggles the container activation helpers, so the surrounding panel
        // follows D-pad focus.
        seekBar.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                applyFocusContainerActivation()
            } else {
                removeFocusContainerActivation()
            }
        }

        // Play and pause share one toggle callback; which button is visible comes from
        // showPlayState and showPauseState.
        playButton.setOnClickListener { actionsListener.onPlayPauseButtonClick() }

        pauseButton.setOnClickListener { actionsListener.onPlayPauseButtonClick() }

        qualityButton.setOnClickListener { actionsListener.onQualityClick(it) }

        feedbackButton.setOnClickListener { actionsListener.onFeedbackClicked(it) }

        subtitlesButton.setOnClickListener { actionsListener.onSubtitlesClick(it) }

        recordedBroadcasts.setOnClickListener { actionsListener.onRecordedBroadcasts(it) }

        watchFromBeginningButton.setOnClickListener { actionsListener.onWatchFromBeginning() }

        // Controls start hidden until a loading, play or pause state is shown.
        showEmptyState()
    }

    fun setEndTime(text: String) {
        endTime.text = text
    }

    fun setFeedbackActivation(isActivated: Boolean) {
        feedbackButton.isActivated = isActivated
    }

    /**
     * Only stores the flag; it takes effect on the next hide, play or pause state.
     */
    fun setFeedbackAvailabile(isAvailable: Boolean) {
        feedbackAvailable = isAvailable
    }

    /**
     * Parses both ISO 8601 bounds and accepts them only when both parse and start precedes stop;
     * otherwise the bar is zeroed and times show "--:--".
     */
    fun setProgramTimes(program: Program) {
        val startMillis = TimeUtils.iso8601ToUtcMillis(program.start_dt_iso8601)
        val stopMillis = TimeUtils.iso8601ToUtcMillis(program.stop_dt_iso8601)

        if (startMillis != null && stopMillis != null && startMillis < stopMillis) {
            programStartMillis = startMillis

            // Integer division drops leftover milliseconds; a 10:00:00 to 11:00:00 program gives
            // 3_600_000 / 1000 = 3600 as the bar maximum.
            val durationSeconds = (stopMillis - startMillis) / 1000
            seekBar.max = durationSeconds.toInt()

            startTime.text = TimeUtils.formatMillisToTimeString(startMillis)
            endTime.text = TimeUtils.formatMillisToTimeString(stopMillis)
        } else {
            // A zero start makes updateCurrentProgress return early, so the bar stays still for an
            // invalid program.
            programStartMillis = 0
            seekBar.max = 0
            startTime.text = "--:--"
            endTime.text = "--:--"
        }
    }

    fun setProgramTitle(label: String) {
        programTitle.text = label
    }

    fun setProgramTitleIsVisible(isVisible: Boolean) {
        programTitleVisible = isVisible
    }

    fun setProgressBarVisibility(isVisible: Boolean) {
        progressBarVisible = isVisible
    }

    override fun setQualityButtonVisibility(isVisible: Boolean) {
        qualityButton.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setSeekBarInteractive(isEnabled: Boolean) {
        this.seekBarEnabled = isEnabled
        seekBar.isEnabled = isEnabled
    }

    fun setSeekbarListener(listener: (Long) -> Unit) {
        this.seekbarListener = listener
    }

    /**
     * Values set here replace the program duration; they must stay in the seconds unit that
     * updateCurrentProgress and the seek callbacks assume.
     */
    override fun setSeekbarMax(max: Int) {
        seekBar.max = max
    }

    override fun setSeekbarProgress(progress: Int) {
        seekBar.progress = progress
    }

    fun setStartTime(text: String) {
        startTime.text = text
    }

    override fun setSubtitle(subtitle: Subtitle?) {
        super.setSubtitle(subtitle)
        // A null subtitle gives an empty label, which clears the button text.
        val label = subtitle?.label ?: ""

        // Не обновляем состояние, если язык не изменился
        if (label == subtitleLabel) return

        subtitleLabel = label
        subtitlesButton.text = label
    }

    fun setVodAvailable(isAvailable: Boolean) {
        recordedBroadcasts.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    fun setWatchFromBeginningButtonVisible(isVisible: Boolean) {
        watchFromBeginningButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Resets subtitleLabel with the text, so the next setSubtitle writes any non-empty label even
     * if it repeats the earlier one.
     */
    override fun showEmptyState() {
        super.showEmptyState()

        progressBar.hide()
        playButton.hide()
        pauseButton.hide()
        controlPanel.hide()
        programTitlePanel.hide()
        subtitlesButton.hide()
        qualityButton.hide()
        feedbackButton.hide()

        subtitlesButton.text = ""
        subtitleLabel = ""

        background?.alpha = 0
    }

    fun showLiveButton(showButton: Boolean) {
        liveButton.visibility = if (showButton) View.VISIBLE else View.GONE
    }

    /**
     * The spinner follows progressBarVisible while all action controls are hidden and the subtitle
     * label is reset.
     */
    override fun showLoading() {
        super.showLoading()
        Loggi.d(TAG, LiveStreamControlsView::class.java.hashCode().toString() + " showLoading")
        if (progressBarVisible) {
            progressBar.show()
        } else {
            progressBar.hide()
        }
        playButton.hide()
        pauseButton.hide()
        // INVISIBLE here instead of hide(), so the control panel keeps its layout space while
        // loading.
        controlPanel.visibility = View.INVISIBLE
        programTitlePanel.hide()
        subtitlesButton.hide()
        qualityButton.hide()
        feedbackButton.hide()

        subtitlesButton.text = ""
        subtitleLabel = ""

        background?.alpha = 0
    }

    /**
     * Shows the play button so the user can resume, and on TV moves focus to it when focus
     * requests are enabled.
     */
    override fun showPauseState() {
        super.showPauseState()

        progressBar.hide()
        playButton.show()
        pauseButton.hide()
        controlPanel.show()
        seekBar.show()

        background?.alpha = 0xFF
        if (programTitleVisible) {
            programTitlePanel.show()
        }

        if (isTvPlayer() && isEnabledRequestFocus()) {
            playButton.requestFocus()
        }

        // Quality is shown unconditionally here; only feedback and subtitles depend on their
        // availability flags.
        qualityButton.show()

        if (feedbackAvailable) {
            feedbackButton.show()
        } else {
            feedbackButton.hide()
        }

        if (subtitlesAvailable) {
            subtitlesButton.show()
        } else {
            subtitlesButton.hide()
        }
    }

    /**
     * Mirror of showPauseState with the pause button shown and focused instead of play.
     */
    override fun showPlayState() {
        super.showPlayState()

        Loggi.d(TAG, LiveStreamControlsView::class.java.hashCode().toString() + " playState")
        progressBar.hide()
        playButton.hide()
        pauseButton.show()
        controlPanel.show()
        seekBar.show()

        background?.alpha = 0xFF

        if (programTitleVisible) {
            programTitlePanel.show()
        }

        if (isTvPlayer() && isEnabledRequestFocus()) {
            pauseButton.requestFocus()
        }

        qualityButton.show()

        if (feedbackAvailable) {
            feedbackButton.show()
        } else {
            feedbackButton.hide()
        }

        if (subtitlesAvailable) {
            subtitlesButton.show()
        } else {
            subtitlesButton.hide()
        }
    }

    /**
     * Changes only the spinner and the play/pause buttons; the panel, bar and other buttons keep
     * their current state.
     */
    override fun showSeekState() {
        super.showSeekState()
        if (progressBarVisible) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.hide()
        }
        playButton.hide()
        pauseButton.hide()
    }

    /**
     * Maps an absolute timestamp to bar seconds; with start 3_600_000 and current 3_690_500,
     * (90_500) / 1000 = 90 becomes the progress.
     */
    override fun updateCurrentProgress(currentTimestampMs: Long) {
        val startMs = programStartMillis
        if (startMs <= 0 || isUserSeeking) return

        val deltaMs = (currentTimestampMs - startMs) / 1000
        // Positions before the program start or past its end leave the bar unchanged instead of
        // clamping.
        if (deltaMs >= 0 && deltaMs <= seekBar.max) {
            setSeekbarProgress(deltaMs.toInt())
        }
    }

    companion object {

        const val DEFAULT_INT: Int = 0

        /**
         * Simple class name used as the log tag for every Loggi call here.
         */
        private val TAG = LiveStreamControlsView::class.java.simpleName
    }
}
