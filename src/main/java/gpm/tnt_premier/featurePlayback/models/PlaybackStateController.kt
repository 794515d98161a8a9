/*
 * A state machine that turns player and user events into ViewController and AnalyticsController
 * calls. Each public method forwards its event to currentState, an inner-class object that makes
 * the view and analytics calls and may replace currentState with a fresh state. The main path is
 * INITIAL, then PREPARING after playInfoReady, then PLAY once the video is prepared and the view
 * is attached; PLAY and PAUSE toggle into each other. errorPlay, handleError, videoCompletion and
 * release set ERROR, COMPLETION or RELEASE directly from any state. The isSeek and isChangeQuality
 * flags are shared by all states, so the loader stays up until both a pending seek and a pending
 * quality change have finished.
 */
package gpm.tnt_premier.featurePlayback.models

import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.mappers.QualityMapper
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.featurePlayback.models.uiModel.AvailableAspectRatio
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioFactory
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData
import gpm.premier.component.ui.resources.ResourceManager

/**
 * Delegating ResourceManager to the injected instance is what lets this class and its inner states
 * call getString directly.
 */
internal class PlaybackStateController(
    private val resourceManager: ResourceManager,
    private val qualityMapper: QualityMapper,
    private val videoAspectRatioFactory: VideoAspectRatioFactory,
    private val playbackErrorHandler: PlaybackErrorHandler,
    private val errorHandler: ErrorHandler,
    private val viewController: ViewController,
    private val analyticsController: AnalyticsController,
) : ResourceManager by resourceManager {

    /**
     * PREPARING reads this to choose between starting playback as soon as the video is prepared
     * and waiting for attachView.
     */
    private var isViewAttached = false
    /**
     * Set when a non-auto quality change starts and cleared by changeQualityCompletion. For
     * example, if a seek and a quality change are both pending, seekCompletion clears isSeek but
     * leaves the loader up, and the later changeQualityCompletion hides it.
     */
    private var isChangeQuality = false
    private var isSeek = false
    /**
     * Set when either the aspect-ratio panel or the quality panel opens, and cleared only by
     * onOutsideSettingsClick. attachView and clickBack both read it.
     */
    var isShowSettingsPanel = false
    /**
     * Every transition creates a new instance, so per-state fields such as PREPARING's saved
     * position start from zero on each preparation.
     */
    private var currentState: State = INITIAL()

    interface ViewController {
        fun seekTo(newPosition: Long, isPlay: Boolean)
        fun play()
        fun resumePlay(isPlay: Boolean)
        fun pause()
        fun suspendPlay()
        fun showLoader(isShow: Boolean, isInitial: Boolean = false)
        fun showError(isShow: Boolean, errorText: String = "")
        fun showControls(withAnimation: Boolean = true)
        fun hideControls(delayed: Boolean = true, withAnimation: Boolean = true)
        fun showAvailableQuality(title: String, quality: List<QualityViewData>)
        fun setQuality(quality: Quality, qualityTitle: String)
        fun reset()
        fun preparePlayer()
        fun setVideoAspectRatio(ratio: AvailableAspectRatio)
        fun showAvailableVideoAspectRatio(title: String, ratio: List<VideoAspectRatioViewData>)
        fun showSettingsPanel(isShow: Boolean)
        fun showDuration(duration: Long)
        // Has an empty default body, so implementers may ignore completion.
        fun handleVideoComplete() {
        }
    }

    interface AnalyticsController {
        fun analyzeComplete()
        fun analyzeError()
        fun analyzePlay()
        fun analyzePause()
        fun analyzeSeek()

        fun forceStopCdnLog()

        fun startCdnLog()
        fun stopCdnLog()
    }

    /**
     * The error text reaches the view only through the playbackErrorHandler callback. The loader,
     * controls and state steps run after handle returns, and they skip the current state's
     * handlers. Of all the states, only ERROR reacts to clickRetry.
     */
    fun errorPlay(throwable: Throwable) {
        playbackErrorHandler.handle(throwable) {
            viewController.showError(true, it)
        }
        viewController.showLoader(false)
        viewController.showControls()
        currentState = ERROR()

        analyticsController.analyzeError()
    }

    /**
     * Unlike the Throwable overloads, this one records no analytics error.
     */
    fun handleError(message: String) {
        viewController.showError(true, message)
        viewController.showLoader(false)
        viewController.showControls()
        currentState = ERROR()
    }

    fun handleError(throwable: Throwable) {
        // The handler's message is wrapped in the click-to-retry string resource before it is
        // shown.
        errorHandler.handle(throwable) {
            viewController.showError(true, getString(R.string.error_with_click_to_retry, it))
        }

        viewController.showLoader(false)
        viewController.showControls()
        currentState = ERROR()

        analyticsController.analyzeError()
    }

    fun userTogglePlay() {
        currentState.userTogglePlay()
    }

    fun videoPrepared(
        oldPosition: Long,
        duration: Long,
    ) {
        currentState.videoPrepared(oldPosition, duration)
    }

    fun attachView() {
        isViewAttached = true

        // With the settings panel open, or in ERROR or INITIAL, controls are hidden at once
        // without animation. Otherwise they are flashed: shown, then hidden with the default
        // delay.
        if (isShowSettingsPanel || currentState is ERROR || currentState is INITIAL) {
            viewController.hideControls(delayed = false, withAnimation = false)
        } else {
            viewController.showControls()
            viewController.hideControls()
        }

        // Runs after the controls update, so a state such as PREPARING or PLAY can start or resume
        // playback on reattach.
        currentState.attachView()
    }

    /**
     * Returns true when the back press is used to close the settings panel, and false to let the
     * caller handle it.
     */
    fun clickBack(): Boolean {
        return if (isShowSettingsPanel) {
            onOutsideSettingsClick()
            true
        } else {
            false
        }
    }

    fun detachView() {
        isViewAttached = false

        currentState.detachView()
    }

    fun seekCompletion(isPlay: Boolean) {
        currentState.seekCompletion(isPlay)
    }

    fun changeQualityCompletion() {
        currentState.changeQualityCompletion()
    }

    /**
     * Constructing RELEASE force-stops the CDN log in its init block. Afterwards, only reset
     * leaves this state, through State's default back to INITIAL.
     */
    fun release() {
        currentState = RELEASE()
    }

    fun userClickPlay() {
        // Controls are flashed before the state reacts, including in states where the click does
        // nothing.
        viewController.showControls()
        viewController.hideControls()
        currentState.userClickPlay()
    }

    fun userClickPause() {
        viewController.showControls()
        viewController.hideControls()
        currentState.userClickPause()
    }

    fun onSeekTo(newTime: Long, isPlay: Boolean) {
        currentState.onSeekTo(newTime, isPlay)
    }

    fun onClickQualityBtn(availableQuality: List<Quality>, currentQuality: Quality) {
        currentState.onClickQuality(availableQuality, currentQuality)
    }

    fun onChangeQuality(quality: QualityViewData) {
        currentState.onChangeQuality(quality)
    }

    fun playInfoReady() {
        currentState.playInfoReady()
    }

    fun reset() {
        currentState.reset()
    }

    fun onClickRetry() {
        currentState.clickRetry()
    }

    fun videoCompletion() {
        // Set from any state, so a completion that arrives mid-seek still lands in COMPLETION.
        currentState = COMPLETION()

        analyticsController.analyzeComplete()

        viewController.handleVideoComplete()
    }

    fun onChangeRatio(videoAspectRatioViewData: VideoAspectRatioViewData) {
        viewController.setVideoAspectRatio(videoAspectRatioFactory.getVideoAspectRatioForPlayer(videoAspectRatioViewData))
        onOutsideSettingsClick()
    }

    /**
     * Available in every state, unlike the quality panel, which only PLAY, PAUSE and COMPLETION
     * open.
     */
    fun onClickSettingsBtn() {
        isShowSettingsPanel = true
        viewController.showAvailableVideoAspectRatio(
            getString(R.string.aspect_ratio),
            videoAspectRatioFactory.getAvailableVideoRatioForView()
        )
        viewController.showSettingsPanel(true)
        viewController.hideControls(delayed = false)
    }

    fun onOutsideSettingsClick() {
        isShowSettingsPanel = false
        viewController.showSettingsPanel(false)
        viewController.showControls()
        viewController.hideControls()
    }

    /**
     * Base state in which every event is a no-op except reset. Subclasses override only the events
     * they respond to. Because it is an inner class, it reads and writes the controller's fields
     * and swaps currentState.
     */
    open inner class State {

        open fun videoPrepared(
            lastPosition: Long,
            duration: Long,
        ) {
        }

        open fun attachView() {}
        open fun detachView() {}
        open fun userTogglePlay() {}
        open fun seekCompletion(isPlay: Boolean) {}
        open fun changeQualityCompletion() {}
        open fun playInfoReady() {}
        /**
         * Unlike ERROR's override, this default leaves isSeek and isChangeQuality as they are.
         */
        open fun reset() {
            currentState = INITIAL()
            viewController.reset()
        }

        open fun onSeekTo(
            newTime: Long,
            isPlay: Boolean,
        ) {
        }

        open fun onClickQuality(availableQuality: List<Quality>, currentQuality: Quality) {}
        open fun onChangeQuality(quality: QualityViewData) {}

        open fun clickRetry() {}
        open fun userClickPlay() {}
        open fun userClickPause() {}
    }

    inner class INITIAL : State() {
        override fun playInfoReady() {
            // The state is switched before preparePlayer is called, so a videoPrepared that
            // arrives during that call is handled by PREPARING.
            currentState = PREPARING()
            viewController.preparePlayer()
            analyticsController.startCdnLog()
        }
    }

    inner class PREPARING : State() {

        /**
         * Kept so that startPlay can run later from attachView when the view was detached at the
         * time videoPrepared arrived.
         */
        private var lastPlayPosition = 0L
        private var playDuration = 0L
        private var isPrepared = false

        override fun videoPrepared(
            lastPosition: Long,
            duration: Long,
        ) {
            isPrepared = true
            this.lastPlayPosition = lastPosition
            this.playDuration = duration
            viewController.showDuration(duration)
            if (isViewAttached) {
                startPlay()
            }

            // Ends the CDN log that INITIAL.playInfoReady started, whether or not playback began.
            analyticsController.stopCdnLog()
        }

        override fun attachView() {
            if (isPrepared) {
                startPlay()
            }
        }

        fun startPlay() {
            viewController.showLoader(false)
            // The saved position is used only if it lies in 1..duration-BOOKMARK_OFFSET. With a
            // duration of 600000, a position of 120000 seeks there and keeps the loader up until
            // seekCompletion. A position of 595000 or 0 calls play instead. When the duration is
            // below 10000, the range is empty and play is always used.
            currentState = if (lastPlayPosition in 1..(playDuration - BOOKMARK_OFFSET)) {
                isSeek = true
                viewController.showLoader(true)
                viewController.seekTo(lastPlayPosition, true)
                analyticsController.analyzePlay()
                PLAY()
            } else {
                viewController.play()
                analyticsController.analyzePlay()
                PLAY()
            }
        }
    }

    inner class PLAY : State() {
        /**
         * Leaving the view suspends playback and logs a pause. Returning resumes with isPlay true
         * and logs play.
         */
        override fun detachView() {
            viewController.suspendPlay()
            analyticsController.analyzePause()
        }

        override fun attachView() {
            viewController.resumePlay(true)

            analyticsController.analyzePlay()
        }

        /**
         * The isPlay argument is ignored, and the loader hides only if no quality change is still
         * pending.
         */
        override fun seekCompletion(isPlay: Boolean) {
            isSeek = false
            if (!isChangeQuality) {
                viewController.showLoader(false)
            }
        }

        override fun changeQualityCompletion() {
            isChangeQuality = false
            if (!isSeek) {
                viewController.showLoader(false)
            }
        }

        override fun userClickPause() {
            viewController.pause()
            currentState = PAUSE()

            analyticsController.analyzePause()
        }

        override fun userTogglePlay() {
            userClickPause()
        }

        override fun onSeekTo(
            newTime: Long,
            isPlay: Boolean,
        ) {
            isSeek = true
            viewController.showLoader(true)
            // Always passes true, so playback continues after the seek whatever isPlay is.
            viewController.seekTo(newTime, true)

            analyticsController.analyzeSeek()
        }

        override fun onChangeQuality(quality: QualityViewData) {
            viewController.setQuality(quality.quality, quality.qualityTitle)
            onOutsideSettingsClick()
            // Only a non-auto quality sets the flag and shows the loader, which
            // changeQualityCompletion later clears. Choosing AUTO_QUALITY leaves the loader as it
            // is.
            if (quality.quality != Quality.AUTO_QUALITY) {
                isChangeQuality = true
                viewController.showLoader(true)
            }
        }

        /**
         * Opens the quality list with the current choice passed to the mapper, then hides the
         * controls at once so they do not cover the panel.
         */
        override fun onClickQuality(availableQuality: List<Quality>, currentQuality: Quality) {
            isShowSettingsPanel = true
            viewController.showAvailableQuality(
                getString(R.string.quality),
                qualityMapper.map(availableQuality, currentQuality)
            )
            viewController.showSettingsPanel(true)
            viewController.hideControls(delayed = false)
        }
    }

    /**
     * Paused state. Detaching suspends without logging a pause, because one was logged on entry.
     * Reattaching resumes with isPlay false, so the player stays paused.
     */
    inner class PAUSE : State() {

        override fun detachView() {
            viewController.suspendPlay()
        }

        override fun attachView() {
            viewController.resumePlay(false)
        }

        override fun seekCompletion(isPlay: Boolean) {
            isSeek = false
            if (!isChangeQuality) {
                viewController.showLoader(false)
            }
        }

        override fun changeQualityCompletion() {
            isChangeQuality = false
            if (!isSeek) {
                viewController.showLoader(false)
            }
        }

        override fun onSeekTo(
            newTime: Long,
            isPlay: Boolean,
        ) {
            isSeek = true
            viewController.showLoader(true)
            // Passes false, so the player stays paused at the new position. No seek analytics are
            // recorded here.
            viewController.seekTo(newTime, false)
        }

        override fun onChangeQuality(quality: QualityViewData) {
            viewController.setQuality(quality.quality, quality.qualityTitle)
            onOutsideSettingsClick()
            if (quality.quality != Quality.AUTO_QUALITY) {
                isChangeQuality = true
                viewController.showLoader(true)
            }
        }

        override fun onClickQuality(availableQuality: List<Quality>, currentQuality: Quality) {
            isShowSettingsPanel = true
            viewController.showAvailableQuality(
                getString(R.string.quality),
                qualityMapper.map(availableQuality, currentQuality)
            )
            viewController.showSettingsPanel(true)
            viewController.hideControls(delayed = false)
        }

        override fun userTogglePlay() {
            userClickPlay()
        }

        override fun userClickPlay() {
            viewController.play()
            currentState = PLAY()

            analyticsController.analyzePlay()
        }
    }

    /**
     * Reached only through videoCompletion. From here, a seek moves to PAUSE at the new position,
     * and play restarts from the beginning.
     */
    inner class COMPLETION : State() {

        override fun seekCompletion(isPlay: Boolean) {
            isSeek = false
            if (!isChangeQuality) {
                viewController.showLoader(false)
            }
        }

        override fun changeQualityCompletion() {
            isChangeQuality = false
            if (!isSeek) {
                viewController.showLoader(false)
            }
        }

        override fun onSeekTo(
            newTime: Long,
            isPlay: Boolean,
        ) {
            isSeek = true
            viewController.showLoader(true)
            viewController.seekTo(newTime, false)
            // The player was told not to play, so PAUSE is the matching state. The loader is still
            // cleared by PAUSE.seekCompletion.
            currentState = PAUSE()
        }

        override fun onChangeQuality(quality: QualityViewData) {
            viewController.setQuality(quality.quality, quality.qualityTitle)
            onOutsideSettingsClick()
            if (quality.quality != Quality.AUTO_QUALITY) {
                isChangeQuality = true
                viewController.showLoader(true)
            }
        }

        override fun onClickQuality(availableQuality: List<Quality>, currentQuality: Quality) {
            isShowSettingsPanel = true
            viewController.showAvailableQuality(
                getString(R.string.quality),
                qualityMapper.map(availableQuality, currentQuality)
            )
            viewController.showSettingsPanel(true)
            viewController.hideControls(delayed = false)
        }

        override fun userClickPlay() {
            // Seeks to zero before play so that playback restarts from the start rather than from
            // the end.
            viewController.seekTo(0, true)
            viewController.play()
            currentState = PLAY()

            analyticsController.analyzePlay()
        }
    }

    /**
     * Error state. Leaving it goes through INITIAL, so playback resumes only after a new
     * playInfoReady.
     */
    inner class ERROR : State() {

        override fun reset() {
            viewController.showError(false)
            viewController.hideControls(delayed = false)
            // Pending seek and quality flags are cleared so that a stale flag cannot keep the
            // loader up after the restart.
            isSeek = false
            isChangeQuality = false
            currentState = INITIAL()
            viewController.reset()
        }

        /**
         * Retry is the same as a full reset back to INITIAL.
         */
        override fun clickRetry() {
            reset()
        }
    }

    inner class RELEASE : State() {
        /**
         * The stop happens on construction, so every release() call triggers forceStopCdnLog.
         */
        init {
            analyticsController.forceStopCdnLog()
        }
    }

    companion object {
        // The saved position is resumed only if it lies at least this far before the end
        const val BOOKMARK_OFFSET = 10_000
    }
}
