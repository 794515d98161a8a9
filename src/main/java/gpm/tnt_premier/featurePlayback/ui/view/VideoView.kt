package gpm.tnt_premier.featurePlayback.ui.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import one.premier.features.handheld.domain.entity.ifNull
import gpm.tnt_premier.featureBase.ui.extensions.children
import androidx.core.view.isVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi.VideoControlsButtonListener
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi.VideoControlsVisibilityListener
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi.VideoGestureListener
import gpm.tnt_premier.featurePlayback.models.api.VideoViewApi
import gpm.tnt_premier.featurePlayback.models.playback.DrmInfo
import gpm.tnt_premier.featurePlayback.models.playback.ListenersCommutator
import gpm.tnt_premier.featurePlayback.models.playback.PlayerParam
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.featurePlayback.models.playback.VideoAspectRatio
import gpm.tnt_premier.featurePlayback.models.uiModel.AvailableAspectRatio
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoOverlayViewData
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

/**
 * Base video view for playing video.
 */
public class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Audio focus manager for starting and pausing video on audio focus changes.
     */
    private val audioFocusManager: AudioFocusManager
    private val audioManager: AudioManager

    var audioFocusListener: AudioFocusListener? = null

    /**
     * Video player controls (UI).
     */
    private var videoControlsApi: VideoControlsApi? = null

    private val listenersCommutator: ListenersCommutator = ListenersCommutator()

    /**
     * Forwards player events to the controls.
     */
    private val videoNotifier: VideoNotifier = VideoNotifier()

    /**
     * When false, every focus request and abandon succeeds without calling the system, and focus
     * callbacks are ignored.
     */
    var handleAudioFocus: Boolean = true

    /**
     * Transition for switching aspect ratio.
     */
    private val videoViewTransition: Transition
    private var errorRetryListener: (() -> Unit)? = null

    /**
     * These forward to the player and only read its state.
     */
    val currentPosition: Long get() = videoViewApi.currentPosition

    val currentVideoQuality: Quality get() = videoViewApi.currentVideoQuality

    val duration: Long get() = videoViewApi.duration
    val mediaQuality: List<Quality> get() = videoViewApi.mediaQuality

    val isPlaying: Boolean get() = videoViewApi.isPlaying

    /**
     * UI component that plays video.
     * @see VideoViewApi
     */
    private val videoViewApi: VideoViewApi

    /**
     * Title that appears on the top of the screen.
     */
    var title: String
        get() = videoControlsApi?.title ?: ""
        set(value) {
            // Ignored before setControls. The getter then returns "".
            videoControlsApi?.title = value
        }

    /**
     * Is button for manage quality enabled.
     * By default is false.
     */
    var isEnabledQualityBtn: Boolean
        get() = videoControlsApi?.isEnabledQualityBtn.ifNull(false)
        set(value) {
            // Ignored before setControls. The getter then returns false.
            videoControlsApi?.isEnabledQualityBtn = value
        }

    /**
     * Is button for manage settings enabled.
     * By default is false.
     */
    var isEnabledSettingsBtn: Boolean
        get() = videoControlsApi?.isEnabledSettingsBtn.ifNull(false)
        set(value) {
            videoControlsApi?.isEnabledSettingsBtn = value
        }

    /**
     * Is button for playing/pausing video enabled.
     * By default is false.
     */
    var isEnabledPlayPauseBtn: Boolean
        get() = videoControlsApi?.isEnabledPlayPauseBtn.ifNull(false)
        set(value) {
            videoControlsApi?.isEnabledPlayPauseBtn = value
        }

    /**
     * Release the underlying player.
     */
    fun reset() {
        videoViewApi.release()
    }

    init {
        View.inflate(context, R.layout.view_video, this)
        setBackgroundColor(Color.BLACK)
        findViewById<ViewStub>(R.id.videoStub)
            .apply { layoutResource = R.layout.dmp_video_view_api }
            .inflate()
        // The stub layout's view must implement VideoViewApi, or this cast throws during
        // construction.
        videoViewApi = findViewById<View>(R.id.videoViewApi) as VideoViewApi
        videoViewApi.setListenersCommutator(listenersCommutator)
        // Player events reach the controls only after the commutator is attached to the player and
        // given the notifier.
        listenersCommutator.notifier = videoNotifier

        audioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioFocusManager = AudioFocusManager()

        // Taps on the error text go to errorRetryListener. There is no effect while it is null.
        findViewById<AppCompatTextView>(R.id.tvError)
            .setOnClickListener { errorRetryListener?.invoke() }

        videoViewTransition = AutoTransition()
        videoViewTransition.interpolator = LinearInterpolator()
        // The animation length follows the platform short animation time.
        videoViewTransition.duration =
            context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        videoViewTransition.addTarget(R.id.videoViewApi)
    }

    /**
     * Check if ids have been set up for every child in a layout for preserving an internal view hierarchy state
     */
    @SuppressLint("ResourceType")
    private fun checkHwsChildren() {
        // ConstraintSet.clone throws if any child lacks an id. Children without one get their
        // index as id. This must run before every clone.
        children.forEachIndexed { index, view -> if (view.id == View.NO_ID) view.id = index }
    }

    /**
     * Finish loading. Hide loading indicator.
     */
    fun finishLoading(): Unit? = videoControlsApi?.finishLoading()

    /**
     * Hide player controls.
     */
    fun hideControls(delayed: Boolean = true, withAnimation: Boolean = true) {
        // While the error text is shown, the controls are not hidden.
        if (!findViewById<AppCompatTextView>(R.id.tvError).isVisible) {
            videoControlsApi?.hideControls(delayed, withAnimation)
        }
    }

    /**
     * Hide settings panel.
     */
    fun hideSettingPanel() {
        checkHwsChildren()
        val set = ConstraintSet()
        set.clone(this)
        // The panel's start is tied to the parent's end, which places it just off the right edge.
        // No transition is started, so the move is instant.
        set.connect(R.id.settingPanel, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(this)
        isShowSettingsPanel = false
    }

    /**
     * Handle touch event.
     * VideoView handle single click by default. If controls are hide, show them. Otherwise hide them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Taps do nothing while the error is shown. Only the error text reacts, through
            // errorRetryListener.
            if (!findViewById<AppCompatTextView>(R.id.tvError).isVisible) {
                // Check if touch event in touchable area
                if (event.rawY > rectTouchableArea?.top.ifNull(0) &&
                    event.rawY < rectTouchableArea?.bottom.ifNull(Int.MAX_VALUE) &&
                    event.rawX > rectTouchableArea?.left.ifNull(0) &&
                    event.rawX < rectTouchableArea?.right.ifNull(Int.MAX_VALUE)
                ) {
                    // With no controls set, this takes the else branch, which does nothing.
                    if (videoControlsApi?.isVisibleControls == false) {
                        showControls()
                        hideControls(
                            delayed = true,
                            withAnimation = true
                        ) // на случай, если controls уже были видны
                    } else {
                        hideControls(delayed = false, withAnimation = true)
                    }
                }
            }
        }

        // Every event is consumed. Without claiming ACTION_DOWN, the view would never receive
        // ACTION_UP.
        return true
    }

    /**
     * Change view orientation. Hide or show panels, resize video view.
     */
    fun orientationChange(isPortrait: Boolean, isMultiWindowMode: Boolean) {
        checkHwsChildren()
        setAspectRatio(AvailableAspectRatio.RATIO_16X9, isPortrait, isMultiWindowMode)
    }

    /**
     * Pause video and player controls.
     */
    fun pause() {
        // Focus is kept while paused. currentFocus stays AUDIOFOCUS_GAIN, and the next start()
        // does not ask again.
        setKeepScreenOn(false)
        videoViewApi.pause()
        videoControlsApi?.updatePlaybackState(isPlaying)
    }

    fun release() {
        // The listener is cleared before abandoning, so focus changes during teardown no longer
        // reach the caller.
        audioFocusListener = null
        audioFocusManager.abandonFocus()
        // Player events after this point no longer reach the controls through videoNotifier.
        listenersCommutator.notifier = null
        videoViewApi.release()
        videoControlsApi?.release()
    }

    /**
     * Resume(play or pause) video and player controls.
     * @param isPlay True for play, false for pause.
     */
    fun resume(isPlay: Boolean) {
        // Playing needs focus. If focus is refused, the screen flag, player and controls stay
        // unchanged. resume(false) neither requests nor abandons focus.
        if (isPlay && !audioFocusManager.requestFocus()) return

        setKeepScreenOn(isPlay)
        videoViewApi.resume(isPlay)
        videoControlsApi?.updatePlaybackState(isPlaying)
    }

    /**
     * Seek to specifically position.
     * @param newPosition Position to seek.
     * @param isPlay Start playing after seek or not.
     */
    fun seekTo(newPosition: Long, isPlay: Boolean) {
        // A seek without play needs no focus. With play, a refused request cancels the seek
        // entirely.
        if (isPlay) {
            if (!audioFocusManager.requestFocus()) return
            setKeepScreenOn(true)
        }
        videoViewApi.seekTo(newPosition, isPlay)
        videoControlsApi?.updatePlaybackState(videoViewApi.isPlaying)
    }

    /**
     * Change aspect ratio for video view by specified mode. Start animation for aspect ratio.
     * @see AvailableAspectRatio
     */
    fun setAspectRatio(
        aspectRatio: AvailableAspectRatio,
        isPortrait: Boolean,
        isMultiWindowMode: Boolean
    ) {
        // There is no id check here. Callers other than orientationChange must make sure
        // checkHwsChildren has run.
        val set = ConstraintSet()
        set.clone(this)

        val dimensionRatio: String = when (aspectRatio) {
            AvailableAspectRatio.FULL_SCREEN -> VideoAspectRatio.FULL_SCREEN.ratio
            AvailableAspectRatio.RATIO_16X9 -> {
                // Portrait and multi-window use the height-based 16:9 ratio. Landscape full window
                // uses the width-based one.
                if (isPortrait || isMultiWindowMode) {
                    VideoAspectRatio.RATIO_H16X9.ratio
                } else {
                    VideoAspectRatio.RATIO_W16X9.ratio
                }
            }
        }

        set.setDimensionRatio(R.id.videoViewApi, dimensionRatio)
        // The transition must begin before applyTo so the ratio change animates. Only videoViewApi
        // is targeted.
        TransitionManager.beginDelayedTransition(this, videoViewTransition)
        set.applyTo(this)
    }

    /**
     * Set listener for player controls.
     * @see setControls
     * @see VideoControlsButtonListener
     */
    fun setControlButtonListener(buttonListener: VideoControlsButtonListener?) {
        videoControlsApi?.setVideoControlsButtonListener(buttonListener)
    }

    /**
     * Set controls for video view. If another controls were set then detach them.
     */
    fun setControls(controls: VideoControlsApi) {
        // The previous controls are detached before the new ones attach. Listener and state
        // setters below are no-ops until controls are set, so call setControls first.
        videoControlsApi?.onDetachedFromView(this)
        videoControlsApi = controls
        controls.onAttachedToView(this)
    }

    /**
     * Set listener for controls visibility. Called when controls are show or hide.
     * @see VideoControlsVisibilityListener
     */
    fun setControlsVisibilityListener(visibilityListener: VideoControlsVisibilityListener?) {
        videoControlsApi?.setVideoControlsVisibilityListener(visibilityListener)
    }

    fun setDrmInfo(drmInfo: DrmInfo) {
        videoViewApi.setDrmInfo(drmInfo)
    }

    fun setOnBufferingUpdateListener(listener: ((percent: Int) -> Unit)?) {
        listenersCommutator.setOnBufferingUpdateListener(listener)
    }

    fun setOnCompletionListener(listener: (() -> Unit)?) {
        listenersCommutator.setOnCompletionListener(listener)
    }

    fun setOnErrorListener(listener: ((Exception) -> Unit)?) {
        listenersCommutator.setOnErrorListener(listener)
    }

    /**
     * Set error retry listener
     * @param listener Invoke on pressing to error text
     */
    fun setOnErrorRetryListener(listener: (() -> Unit)?) {
        errorRetryListener = listener
    }

    fun setOnInfoListener(listener: ((what: Int, extra: Int, extras: Any) -> Unit)?) {
        listenersCommutator.setOnInfoListener(listener)
    }

    fun setOnPreparedListener(listener: (() -> Unit)?) {
        listenersCommutator.setOnPreparedListener(listener)
    }

    /**
     * Set listener for seek actions start and complete.
     */
    fun setOnSeekListener(
        startListener: (() -> Unit)?,
        completionListener: ((newPosition: Long) -> Unit)?
    ) {
        listenersCommutator.setOnSeekListener(startListener, completionListener)
    }

    fun setOnStartPlayingListener(listener: (() -> Unit)?) {
        listenersCommutator.setOnStartPlayingListener(listener)
    }

    /**
     * Set listener for video overlay click.
     */
    fun setOnVideoOverlayClickListener(listener: (VideoOverlayViewData) -> Unit) {
        findViewById<VideoOverlayView>(R.id.vVideoOverlay).apply {
            setOnOverlayClickListener(listener)
        }
    }

    fun setOnVideoSizeChangedListener(listener: ((width: Int, height: Int) -> Unit)?) {
        listenersCommutator.setOnVideoSizeChangedListener(listener)
    }

    fun setOutsideSettingsClickListener(listener: (() -> Unit)?) {
        findViewById<SettingsPlaybackPanel>(R.id.settingPanel).apply {
            setOutsideClickListener(listener)
        }
    }

    fun setParameter(playerParam: PlayerParam, data: Any) {
        videoViewApi.setParameter(playerParam, data)
    }

    /**
     * Set codec that is used to play video.
     * @see VideoViewApi.setPlayerCodec
     */
    fun setPlayerCodec(playerCodec: Int) {
        videoViewApi.setPlayerCodec(playerCodec)
    }

    /**
     * Limit touch events. Touch events slide video only in area
     */
    fun setScreenTouchableArea(rect: Rect?) {
        rectTouchableArea = rect
        // The rect is also forwarded to the controls so their gestures use the same bounds.
        videoControlsApi?.setScreenTouchableArea(rect)
    }

    fun setSettingsView(view: View) {
        findViewById<SettingsPlaybackPanel>(R.id.settingPanel).apply {
            setSettingsView(view)
        }
    }

    /**
     * Set listener for tutorial completion
     */
    fun setTutorialCompletionListener(listener: (() -> Unit)?) {
        findViewById<TutorialView>(R.id.tutorialView).apply {
            setOnTutorialCompletionListener(listener)
        }
    }

    /**
     * Set listener for video gestures.
     * @see VideoGestureListener
     */
    fun setVideoGestureListener(videoGestureListener: VideoGestureListener) {
        videoControlsApi?.setVideoGestureListener(videoGestureListener)
    }

    /**
     * Sets data to view for showing up in video overlay.
     */
    fun setVideoOverlay(videoOverlay: VideoOverlayViewData?) {
        findViewById<VideoOverlayView>(R.id.vVideoOverlay).apply {
            setViewData(videoOverlay)
        }
    }

    fun setVideoQuality(quality: Quality, qualityTitle: String): Boolean {
        // The title changes only if the player accepted the quality. The player's result is
        // returned unchanged.
        return videoViewApi.setVideoQuality(quality).apply {
            if (this) setVideoQualityTitle(qualityTitle)
        }
    }

    fun setVideoQualityTitle(qualityDescription: String): Unit? =
        videoControlsApi?.setQuality(qualityDescription)

    /**
     * Set URI for playing video.
     * @param uri URI of video
     * @see VideoViewApi.setVideoUri
     */
    fun setVideoUri(uri: String) {
        videoViewApi.setVideoUri(uri)
    }

    /**
     * Show player controls.
     */
    fun showControls(withAnimation: Boolean = true): Unit? =
        videoControlsApi?.showControls(withAnimation)

    /**
     * Show or hide error state. If error is shown then lock controls with error and hide video overlay.
     * @param isShow Show or hide error.
     */
    fun showError(
        isShow: Boolean,
        errorText: String = ""
    ) {
        findViewById<AppCompatTextView>(R.id.tvError).apply { show(isShow) }
        findViewById<View>(R.id.vErrorScrim).apply { show(isShow) }
        // The text is always replaced, so the default "" clears the old message when hiding.
        findViewById<AppCompatTextView>(R.id.tvError).apply { text = errorText }

        // The controls are locked while the error is shown and unlocked when it is hidden.
        videoControlsApi?.setLockedWithError(isShow)
        // The overlay is the inverse of the error state.
        findViewById<VideoOverlayView>(R.id.vVideoOverlay).apply { show(!isShow) }
    }

    /**
     * Show loading indicator.
     */
    fun showLoading(initialLoad: Boolean): Unit? = videoControlsApi?.showLoading(initialLoad)

    /**
     * Show settings panel.
     */
    fun showSettingPanel() {
        checkHwsChildren()
        val set = ConstraintSet()
        set.clone(this)
        // The panel's start is tied to the parent's start, which slides it into view.
        set.connect(R.id.settingPanel, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.applyTo(this)
        isShowSettingsPanel = true
    }

    /**
     * Show of hide tutorial layer.
     */
    fun showTutorial(isShow: Boolean) {
        findViewById<TutorialView>(R.id.tutorialView).apply { show(isShow) }
    }

    /**
     * Start playing.
     */
    fun start() {
        // Returns silently when focus is refused. The refusal sets startRequested, so a later gain
        // retries start().
        if (!audioFocusManager.requestFocus()) return

        setKeepScreenOn(true)
        videoViewApi.start()
        videoControlsApi?.updatePlaybackState(isPlaying)
    }

    /**
     * Stop playing.
     * @see VideoViewApi.stop
     */
    fun stop() {
        // stop and suspend give focus up, unlike pause.
        audioFocusManager.abandonFocus()
        setKeepScreenOn(false)
        videoViewApi.stop()
        videoControlsApi?.updatePlaybackState(isPlaying)
    }

    /**
     * Suspend playing.
     * @see VideoViewApi.suspend
     */
    fun suspend() {
        audioFocusManager.abandonFocus()
        setKeepScreenOn(false)
        videoViewApi.suspend()
        videoControlsApi?.updatePlaybackState(isPlaying)
    }

    /**
     * Returning true from either method keeps VideoView from calling start or pause itself.
     */
    interface AudioFocusListener {
        /**
         * On gain audio focus.
         * @return True if need do not run [start] method.
         */
        fun onFocusGain(): Boolean

        /**
         * On loss audio focus.
         * @return True if need do not run [pause] method.
         */
        fun onFocusLoss(): Boolean
    }

    /**
     * Manage audio focus.
     */
    private inner class AudioFocusManager : AudioManager.OnAudioFocusChangeListener {

        /**
         * -1 means no focus is held, both at start and after a successful abandon.
         */
        private var currentFocus = -1
        private var pausedForLoss = false
        private var startRequested = false

        @TargetApi(26)
        private var lastFocusRequest: AudioFocusRequest? = null

        /**
         * Abandons a currently held audio focus.
         *
         * @return Returns `true` on success, `false` otherwise.
         */
        fun abandonFocus(): Boolean {
            // With handleAudioFocus off, this returns success without touching the flags or the
            // system.
            if (!handleAudioFocus) return true

            startRequested = false

            val result = (if (Build.VERSION.SDK_INT >= 26) {
                // With no stored request there is nothing to abandon, so this counts as granted.
                if (lastFocusRequest == null) AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                else {
                    // The stored request is dropped only when the system confirms the abandon. A
                    // failed abandon can be retried.
                    audioManager.abandonAudioFocusRequest(lastFocusRequest!!)
                        .also { if (it == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) lastFocusRequest = null }
                }
            } else {
                @Suppress("DEPRECATION") audioManager.abandonAudioFocus(this)
            }) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

            return result.also {
                if (it) {
                    // -1 is also the value of AudioManager.AUDIOFOCUS_LOSS. After an abandon, a
                    // LOSS callback matches currentFocus and is ignored as a repeat.
                    currentFocus = -1
                    logger.message("new current focus after abandon: $currentFocus")
                }
            }
        }

        override fun onAudioFocusChange(focusChange: Int) {
            // Repeated callbacks with the same value are dropped. This keeps a second GAIN from
            // restarting playback the user has since paused.
            if (!handleAudioFocus || currentFocus == focusChange) {
                logger.message("currentFocus equals focusChange: $focusChange")
                return
            }

            logger.message("new current focus: $focusChange")
            // The new value is recorded before handling. A nested start() then sees
            // AUDIOFOCUS_GAIN and does not request focus again.
            currentFocus = focusChange

            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN -> {
                    // Gain permanent or transient audio focus
                    if (startRequested || pausedForLoss) {
                        // Playback starts unless the listener returns true to take over. No
                        // listener means start().
                        if (!audioFocusListener?.onFocusGain().ifNull(false)) {
                            // Start or resume playback of media
                            start()
                        }
                        // Both flags are cleared even when the listener handled the gain. A later
                        // gain then does nothing until another refused request or a loss while
                        // playing.
                        startRequested = false
                        pausedForLoss = false
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // Loss audio focus for an unknown duration
                    Unit.takeIf { isPlaying }?.apply {
                        pausedForLoss = true
                        // A permanent loss releases focus, which resets currentFocus and
                        // startRequested. pausedForLoss is set first and abandonFocus leaves it
                        // alone.
                        abandonFocus()

                        if (!audioFocusListener?.onFocusLoss().ifNull(false)) {
                            // Pause media playback completely
                            pause()
                        }
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // Loss audio focus for a short time, but one that it is good to
                    // stop audio playback
                    Unit.takeIf { isPlaying }?.apply {
                        // A transient loss keeps the focus request. pausedForLoss lets the later
                        // gain callback resume playback.
                        pausedForLoss = true
                        if (!audioFocusListener?.onFocusLoss().ifNull(false)) {
                            // Pause media playback completely
                            pause()
                        }
                    }
                }
            }
        }

        /**
         * Requests audio focus.
         * @return Returns `true` on success, `false` otherwise.
         */
        fun requestFocus(): Boolean {
            // Only a held permanent gain skips the request. A transient gain stored in
            // currentFocus still asks the system again. With handleAudioFocus false this always
            // reports success.
            if (!handleAudioFocus || currentFocus == AudioManager.AUDIOFOCUS_GAIN)
                return true

            val result = (if (Build.VERSION.SDK_INT >= 26) {
                val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
                    )
                val request = builder.build()
                val r = audioManager.requestAudioFocus(request)
                // The request is stored even when it is refused, so abandonFocus can release it
                // later.
                lastFocusRequest = request
                r
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
                )
            }).let {
                it == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }

            return result.also {
                if (it) {
                    currentFocus = AudioManager.AUDIOFOCUS_GAIN
                    pausedForLoss = false
                    logger.message("new current focus after request: $currentFocus")
                } else {
                    // A refused request is remembered. A later AUDIOFOCUS_GAIN or
                    // AUDIOFOCUS_GAIN_TRANSIENT callback then calls start() on the caller's
                    // behalf.
                    startRequested = true
                }
            }
        }
    }

    private companion object {

        @SuppressLint("LogNotTimber")
        public val logger: AbstractLog = Logger.createLogger("VideoView")

        /**
         * Volume in percent when AudioFocus is loss AND AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
         */
        @Deprecated("volume")
        private const val VOLUME_IN_PERCENT_WHEN_AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK = 5
    }

    /**
     * Rectangle for touchable area for VideoView
     * @see VideoView.setScreenTouchableArea
     */
    private var rectTouchableArea: Rect? = null

    /**
     * Flag is showing settings panel
     */
    public var isShowSettingsPanel = false
        /**
         * Changed only by showSettingPanel and hideSettingPanel.
         */
        private set

    private inner class VideoNotifier() : ListenersCommutator.Notifier {
        override fun onCompletion() {
            // Refreshes the play/pause state once playback ends.
            videoControlsApi?.updatePlaybackState(isPlaying)
        }

        override fun onPrepare() {
            // Views added after preparation get ids here, before any later ConstraintSet clone.
            checkHwsChildren()
        }

        override fun onSeekCompletion(currentTime: Long) {
        }

        override fun onSeekStart() {
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
        }
    }
}
