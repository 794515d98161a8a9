/*
 * A video-on-demand control overlay that inflates its layout and hands buttons, visibility,
 * gestures and loading state to a ControlsDelegate. It handles the seek bar, time labels, download
 * button and favorite toggle itself. Playback state arrives through updatePlaybackState, which
 * starts or cancels a main-thread coroutine that polls the attached video view and moves the seek
 * bar. User input goes back out through the public listener fields: seek bar drags and horizontal
 * slides set isUserInteract so polling stops overwriting the bar, and both report start and end
 * through vodControlsSeekListener. historyListener must be assigned before playback nears its end,
 * because the polling loop calls it.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import gpm.tnt_premier.domain.entity.safe
import androidx.core.view.isVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.FavoriteToggleView
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi
import gpm.tnt_premier.featurePlayback.models.api.VodControlsApi
import gpm.tnt_premier.featurePlayback.models.playback.toPlaybackTimeFormat

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VodControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), VideoControlsApi, VodControlsApi {

    /**
     * Latch that lets sendLastTrack fire once per duration. setComplete clears it, and setDuration
     * calls setComplete only when the seek bar max actually changes.
     */
    var oneTime = false
    /**
     * True while the user drags the seek bar or slides horizontally. During that time the polling
     * loop leaves the seek bar and current-time label to the user's input.
     */
    private var isUserInteract = false

    /**
     * Parent of every polling coroutine. cancelChildren stops those loops but leaves the job
     * active, so later calls to startAutoUpdateProgress can launch new ones.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Kept in its own field because the download button's visibility depends on both this flag and
     * the button's enabled state.
     */
    private var topControlsVisible = true

    /**
     * Read only by the polling loop. Reaching the final second before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyListener: HistoryListener

    /**
     * Each ControlsListener callback forwards to these fields with a safe call, so a null field
     * silently drops that event.
     */
    override var videoControlsVisibilityListener: VideoControlsApi.VideoControlsVisibilityListener? = null
    override var videoControlsButtonListener: VideoControlsApi.VideoControlsButtonListener? = null
    override var vodControlsButtonListener: VodControlsApi.VodControlsButtonListener? = null
    override var videoGestureListener: VideoControlsApi.VideoGestureListener? = null
    override var vodControlsSeekListener: VodControlsApi.VodControlsSeekListener? = null

    private val seekBarListener = SeekBarListener()
    private val controlsListener = ControlsListener()

    private val controlsDelegate: ControlsDelegate

    init {
        // Inflating into this view is what makes every findViewById lookup below and in later
        // methods resolve.
        inflate(context, R.layout.view_vod_controls, this)

        setBackgroundResource(android.R.color.transparent)

        val bottomControlsBackground = findViewById<View>(R.id.bottomControlsBackground)
        val topControlsBackground = findViewById<View>(R.id.topControlsBackground)
        val btnPlayPause = findViewById<AppCompatImageView>(R.id.btnPlayPause)
        val btnSettings = findViewById<AppCompatImageView>(R.id.btnSettings)
        val btnQuality = findViewById<AppCompatTextView>(R.id.btnQuality)
        val btnBack = findViewById<AppCompatImageView>(R.id.btnBack)
        val loadingProgressBar = findViewById<ProgressBar>(R.id.loadingProgressBar)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
        val slideView = findViewById<SlideControlView>(R.id.slideView)

        // The delegate gets the shared views. This class still touches btnSettings, btnBack and
        // tvTitle directly for visibility.
        controlsDelegate = ControlsDelegate(
            videoControlsView = this,
            bottomControlsBackground = bottomControlsBackground,
            topControlsBackground = topControlsBackground,
            btnPlayPause = btnPlayPause,
            btnSettings = btnSettings,
            btnQuality = btnQuality,
            btnBack = btnBack,
            loadingProgressBar = loadingProgressBar,
            tvTitle = tvTitle,
            slideView = slideView,
            context = context,
        )

        findViewById<FavoriteToggleView>(R.id.toggleFavorite).setFavoriteDrawable(R.drawable.ic_favorite_filled)
        findViewById<FavoriteToggleView>(R.id.toggleFavorite).setNotFavoriteDrawable(R.drawable.ic_favorite)

        // One ControlsListener serves three roles, so delegate events go delegate ->
        // controlsListener -> the public listener fields. Horizontal slides are routed to
        // SlideListener instead.
        controlsDelegate.setVideoControlsButtonListener(controlsListener)
        controlsDelegate.setVideoControlsVisibilityListener(controlsListener)
        controlsDelegate.setVideoGestureListener(controlsListener)
        controlsDelegate.setSlideListener(SlideListener())

        findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(seekBarListener)

        // Returning true consumes the touch, so the seek bar can't be dragged while locked with an
        // error. Returning false lets SeekBar handle the touch normally.
        findViewById<AppCompatSeekBar>(R.id.seekBar).setOnTouchListener { _, _ -> controlsDelegate.isLockedWithError() }
        findViewById<AppCompatImageView>(R.id.btnDownload).setOnClickListener { controlsListener.onDownloadClick() }
        findViewById<FavoriteToggleView>(R.id.toggleFavorite).setOnClickListener { controlsListener.onFavoriteClick() }

        // Swallow touches so slide gestures don't start from the bottom area
        findViewById<View>(R.id.notSlidableBottomArea).setOnTouchListener { _, _ -> true }
    }

    override fun finishLoading() {
        controlsDelegate.finishLoading()
    }

    override fun getTitle() = controlsDelegate.getTitle()

    override fun setTitle(value: String) {
        controlsDelegate.setTitle(value)
    }

    override fun hideControls(delayed: Boolean, withAnimation: Boolean) {
        controlsDelegate.hideControls(delayed, withAnimation)
    }

    override fun isEnabledDownloadBtn() = findViewById<AppCompatImageView>(R.id.btnDownload).isEnabled

    override fun isEnabledFavoriteBtn() = findViewById<FavoriteToggleView>(R.id.toggleFavorite).isEnabled

    override fun isEnabledPlayPauseBtn() = controlsDelegate.isEnabledPlayPauseBtn()

    override fun isEnabledQualityBtn() = controlsDelegate.isEnabledQualityBtn()

    override fun isEnabledSettingsBtn() = controlsDelegate.isEnabledSettingsBtn()

    override fun isFavorite() = findViewById<FavoriteToggleView>(R.id.toggleFavorite).isFavorite()

    override fun isFavoriteLoading() = findViewById<FavoriteToggleView>(R.id.toggleFavorite).isLoading()

    override fun isHandleSlide() = controlsDelegate.isHandleSlide()

    override fun isLockedWithError() = controlsDelegate.isLockedWithError()

    override fun isSettingsBtnVisible() = findViewById<AppCompatImageView>(R.id.btnSettings).isVisible

    override fun isTopControlsVisible() = topControlsVisible

    override fun isVisibleControls() = controlsDelegate.isVisibleControls()

    override fun onAttachedToView(videoView: VideoView) {
        controlsDelegate.onAttachedToView(videoView)
    }

    override fun onDetachedFromView(videoView: VideoView) {
        controlsDelegate.onDetachedFromView(videoView)
    }

    /**
     * Cancels the polling loop so it doesn't keep writing to views after the window is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        startAutoUpdateProgress(false)
    }

    /**
     * Stops polling before the delegate releases its resources.
     */
    override fun release() {
        job.cancelChildren()
        controlsDelegate.release()
    }

    fun setComplete() {
        oneTime = false
    }

    /**
     * Only a changed max updates the end label and re-arms oneTime. Calling it again with the same
     * duration keeps oneTime set, so the last track is not reported twice.
     */
    override fun setDuration(duration: Long) {
        if (findViewById<AppCompatSeekBar>(R.id.seekBar).max != duration.toInt()) {
            findViewById<AppCompatTextView>(R.id.tvEndTime).text = duration.toPlaybackTimeFormat()
            findViewById<AppCompatSeekBar>(R.id.seekBar).max = duration.toInt()
            setComplete()
        }
    }

    /**
     * The color filter and enabled flag are set first. The button is shown only if the top
     * controls are also visible.
     */
    override fun setEnabledDownloadBtn(value: Boolean) {
        controlsDelegate.changeEnabledColorFilter(findViewById<AppCompatImageView>(R.id.btnDownload), value)

        findViewById<AppCompatImageView>(R.id.btnDownload).isEnabled = value
        findViewById<AppCompatImageView>(R.id.btnDownload).show(value && isTopControlsVisible())
    }

    override fun setEnabledFavoriteBtn(value: Boolean) {
        findViewById<FavoriteToggleView>(R.id.toggleFavorite).isEnabled = value
    }

    override fun setEnabledPlayPauseBtn(value: Boolean) {
        controlsDelegate.setEnabledPlayPauseBtn(value)
    }

    override fun setEnabledQualityBtn(value: Boolean) {
        controlsDelegate.setEnabledQualityBtn(value)
    }

    override fun setEnabledSettingsBtn(value: Boolean) {
        controlsDelegate.setEnabledSettingsBtn(value)
    }

    override fun setFavorite(value: Boolean) {
        findViewById<FavoriteToggleView>(R.id.toggleFavorite).setFavorite(value)
    }

    override fun setFavoriteLoading(value: Boolean) {
        findViewById<FavoriteToggleView>(R.id.toggleFavorite).setLoading(value)
    }

    override fun setLockedWithError(value: Boolean) {
        controlsDelegate.setLockedWithError(value)
    }

    override fun setQuality(quality: String) {
        controlsDelegate.setQuality(quality)
    }

    override fun setScreenTouchableArea(rect: Rect?) {
        controlsDelegate.setScreenTouchableArea(rect)
    }

    override fun setSettingsBtnVisible(value: Boolean) {
        findViewById<AppCompatImageView>(R.id.btnSettings).show(value)
    }

    /**
     * Mirrors setEnabledDownloadBtn: download appears only when both this flag and its enabled
     * state are true.
     */
    override fun setTopControlsVisible(value: Boolean) {
        topControlsVisible = value
        findViewById<AppCompatImageView>(R.id.btnBack).show(value)
        findViewById<AppCompatTextView>(R.id.tvTitle).show(value)
        findViewById<AppCompatImageView>(R.id.btnDownload).show(value && isEnabledDownloadBtn())
    }

    override fun showControls(withAnimation: Boolean) {
        // Outside the initial load, the label and seek bar are synced to the current position
        // before showing, so they don't display a stale time.
        if (!controlsDelegate.isInitialLoad()) {
            updateProgress(controlsDelegate.getVideoView()?.currentPosition.safe(), true, false)
        }
        controlsDelegate.showControls(withAnimation)
    }

    override fun showLoading(initialLoad: Boolean) {
        controlsDelegate.showLoading(initialLoad)
    }

    fun startAutoUpdateProgress(isPlaying: Boolean) {
        if (isPlaying) {
            // The loop runs on the main thread, so it can touch views directly. It only stops when
            // job's children are cancelled.
            CoroutineScope(Dispatchers.Main + job).launch {
                while (true) {
                    // Skipped during user interaction, so polling doesn't pull the thumb back
                    // while the user drags or slides.
                    if (!isUserInteract) {
                        updateProgress(controlsDelegate.getVideoView()?.currentPosition.safe(), true, false)
                    }

                    // Both values are divided by 1000 before comparing. With duration 120000 and
                    // position 119500 this gives 120 and 119, and 119 >= 119 triggers the report.
                    val current = controlsDelegate.getVideoView()?.currentPosition?.div(1000).safe()
                    val duration = controlsDelegate.getVideoView()?.duration?.div(1000).safe()

                    // Report the last track once when playback reaches its final second
                    if (current >= (duration - 1) && duration != 0L && !oneTime) {
                        historyListener.sendLastTrack()
                        oneTime = true
                    }

                    // A 33 ms pause gives roughly 30 updates per second.
                    delay(DEFAULT_REPEAT_DELAY)
                }
            }
        } else {
            job.cancelChildren()
        }
    }

    /**
     * The delegate updates the button state first, then polling starts or stops. When paused, the
     * cancelled loop no longer syncs, so one final updateProgress pins the shown position.
     */
    override fun updatePlaybackState(isPlaying: Boolean) {
        controlsDelegate.updatePlaybackState(isPlaying)
        startAutoUpdateProgress(isPlaying)
        if (!isPlaying) updateProgress(controlsDelegate.getVideoView()?.currentPosition.safe(), true, false)
    }

    /**
     * Always writes the current-time label. The flags choose whether the seek bar thumb and the
     * centered slide label also move.
     */
    fun updateProgress(progress: Long, isNeedMoveSeekBar: Boolean, isUpdateTimeInCenter: Boolean) {
        val time = progress.toPlaybackTimeFormat()
        findViewById<AppCompatTextView>(R.id.tvCurrentTime).text = time
        if (isNeedMoveSeekBar) findViewById<AppCompatSeekBar>(R.id.seekBar).progress = progress.toInt().safe()
        if (isUpdateTimeInCenter) findViewById<TextView>(R.id.tvCurrentTimeCenter).text = time
    }

    /**
     * Adapter that turns delegate and view callbacks into calls on whichever public listener field
     * covers that event.
     */
    private inner class ControlsListener :
        VideoControlsApi.VideoControlsVisibilityListener,
        VideoControlsApi.VideoControlsButtonListener,
        VideoControlsApi.VideoGestureListener,
        VodControlsApi.VodControlsSeekListener,
        VodControlsApi.VodControlsButtonListener {

        override fun onFavoriteClick() {
            vodControlsButtonListener?.onFavoriteClick()
        }

        override fun onDownloadClick() {
            vodControlsButtonListener?.onDownloadClick()
        }

        override fun onBackClick() {
            videoControlsButtonListener?.onBackClick()
        }

        override fun onSettingsClick() {
            videoControlsButtonListener?.onSettingsClick()
        }

        override fun onPlayPauseClick() {
            videoControlsButtonListener?.onPlayPauseClick()
        }

        override fun onDoubleTap() {
            videoGestureListener?.onDoubleTap()
        }

        override fun onHideControls() {
            videoControlsVisibilityListener?.onHideControls()
        }

        override fun onShowControls() {
            videoControlsVisibilityListener?.onShowControls()
        }

        override fun onSeekEnded(seekTime: Long) {
            vodControlsSeekListener?.onSeekEnded(seekTime)
        }

        override fun onSeekStarted() {
            vodControlsSeekListener?.onSeekStarted()
        }

        override fun onQualityClick() {
            videoControlsButtonListener?.onQualityClick()
        }

    }

    /**
     * onProgressChanged runs both for user drags and for the programmatic progress set in
     * updateProgress. Passing false for moving the bar keeps that path from setting progress
     * again.
     */
    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            updateProgress(progress.toLong(), false, false)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Also stops the polling loop from overwriting the bar until the touch ends.
            isUserInteract = true
            vodControlsSeekListener?.onSeekStarted()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The seek bar's final progress is reported as the seek target.
            isUserInteract = false
            vodControlsSeekListener?.onSeekEnded(seekBar.progress.toLong())
        }

    }

    /**
     * Turns horizontal screen slides into seeking. Vertical slides are declined.
     */
    private inner class SlideListener : SlideGestureDetector.SlideListener {

        /**
         * Position built up across one slide gesture and reported when it ends.
         */
        private var currentPosition = 0L

        override fun onHorizontalSlide(percent: Float): Boolean {
            // No seeking during the initial load or without a video view. Returning false leaves
            // the slide unhandled.
            if (controlsDelegate.isInitialLoad()) return false
            val videoView = controlsDelegate.getVideoView() ?: return false
            // When the slide view reports no horizontal slide in progress, this is the start of
            // one: it snapshots the position and signals the seek start.
            if (!findViewById<SlideControlView>(R.id.slideView).isHandleHorizontalSlide()) {
                isUserInteract = true
                vodControlsSeekListener?.onSeekStarted()
                currentPosition = videoView.currentPosition
            }
            // Subtracts percent of the duration. With duration 600000, position 100000 and percent
            // -0.05, the result is 130000. The next two lines clamp it to the range 0..duration.
            currentPosition = (currentPosition - percent * videoView.duration).toLong()
            currentPosition = currentPosition.coerceAtLeast(0)
            currentPosition = currentPosition.coerceAtMost(videoView.duration)
            // Moves the seek bar and updates both labels so the centered time follows the finger.
            updateProgress(currentPosition, true, true)
            findViewById<TextView>(R.id.tvCurrentTimeCenter).show(true)

            return true
        }

        /**
         * Hides the centered label, re-enables polling, reports the accumulated position and
         * resets it for the next gesture.
         */
        override fun onHorizontalSlideEnd() {
            findViewById<TextView>(R.id.tvCurrentTimeCenter).show(false)
            isUserInteract = false
            vodControlsSeekListener?.onSeekEnded(currentPosition)
            currentPosition = 0L
        }

        /**
         * Returning false leaves vertical slides to other handling.
         */
        override fun onLeftPartVerticalSlide(percent: Float) = false

        override fun onRightPartVerticalSlide(percent: Float) = false

        override fun onLeftPartVerticalSlideEnd() {}

        override fun onRightPartVerticalSlideEnd() {}

    }

    /**
     * Callback fired once, from the polling loop, when playback reaches its final second.
     */
    interface HistoryListener {
        fun sendLastTrack()
    }

    private companion object {
        /**
         * Polling interval in milliseconds, as passed to delay.
         */
        private const val DEFAULT_REPEAT_DELAY = 33L
    }

}
