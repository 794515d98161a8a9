/*
 * Drives a video player's overlay controls by relaying button clicks, slide gestures and double
 * taps from the embedded views to listeners set from outside, and by showing or hiding the top and
 * bottom panels through rewritten ConstraintLayout constraints. Showing pins both panels to the
 * parent edges, and hiding moves them just outside. A hide can wait three seconds in a
 * main-dispatcher coroutine, and either change can be animated with one shared AutoTransition.
 * Each show, each new hide and release cancel the pending hide job. onAttachedToView inserts the
 * controls into the video view and sets videoView, which touch forwarding and the playback query
 * depend on.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import one.premier.features.handheld.domain.entity.ifNull
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ControlsDelegate(
    private val controlContainer: ConstraintLayout,
    private val bottomControlsContainer: View,
    private val topControlsContainer: View,
    private val btnPlayPause: ImageView,
    private val btnSettings: ImageView,
    private val btnQuality: TextView,
    private val btnBack: ImageView,
    private val progressBar: ProgressBar,
    private val tvTitle: TextView,
    private val slideControlView: SlideControlView,
    private val context: Context
) : VideoControlsApi {

    companion object {
        /**
         * Wait in milliseconds before a delayed hide applies its constraints.
         */
        private const val DEFAULT_HIDE_DELAY_TIME = 3000L
    }

    /**
     * Declared above the init block so it is already built when initUx wires the click listeners;
     * property initializers and init blocks run in declaration order.
     */
    private val controlsListener = ControlsListener()

    /**
     * Shared by showControls and hideControls; initUx sets its interpolator and duration.
     */
    val transition = AutoTransition()

    /**
     * Non-null only between onAttachedToView and onDetachedFromView; while null, touch forwarding
     * and the playback query do nothing.
     */
    var videoView: VideoView? = null
        private set
    /**
     * Outer target for slide events; while it is null, the inner SlideListener answers false to
     * every slide.
     */
    var slideListener: SlideGestureDetector.SlideListener? = null

    /**
     * Stays true during a hide delay, because only a hide coroutine that actually runs sets it to
     * false.
     */
    override var isVisibleControls: Boolean = true
    override var isLockedWithError: Boolean = false

    var isInitialLoad: Boolean = false

    /**
     * The single pending hide; replacing it always cancels the previous one first, so two hides
     * never race.
     */
    private var jobHideControls: Job? = null

    override var videoControlsVisibilityListener: VideoControlsApi.VideoControlsVisibilityListener? = null
    override var videoControlsButtonListener: VideoControlsApi.VideoControlsButtonListener? = null
    override var videoGestureListener: VideoControlsApi.VideoGestureListener? = null

    init {
        initUx()
    }

    override fun updatePlaybackState(isPlaying: Boolean) {

    }

    override var isEnabledPlayPauseBtn: Boolean
        get() = btnPlayPause.isEnabled
        set(value) {
            // The tint is applied before the enabled flag, so the look and the state change
            // together in one setter call.
            changeEnabledColorFilter(btnPlayPause, value)
            btnPlayPause.isEnabled = value
        }

    override var isEnabledQualityBtn: Boolean
        get() = btnQuality.isEnabled
        set(value) {
            // The quality control is a TextView, so its text colour is changed in place of the
            // image colour filter used by the other buttons.
            btnQuality.setTextColor(
                context.color(if (value) R.color.active_button_light else R.color.inactive_button_light)
            )
            btnQuality.isEnabled = value
        }

    override var isEnabledSettingsBtn: Boolean
        get() = btnSettings.isEnabled
        set(value) {
            changeEnabledColorFilter(btnSettings, value)
            btnSettings.isEnabled = value
        }

    /**
     * Tints an image button with the active colour when enabled and the inactive colour otherwise.
     */
    fun changeEnabledColorFilter(view: ImageView, isEnabled: Boolean) {
        if (isEnabled) {
            view.setColorFilter(context.color(R.color.active_button_light))
        } else {
            view.setColorFilter(context.color(R.color.inactive_button_light))
        }
    }

    override fun setQuality(quality: String) {
        btnQuality.text = quality
    }

    override var title: String
        get() = tvTitle.text.toString()
        set(value) {
            tvTitle.text = value
        }

    override fun setScreenTouchableArea(rect: Rect?) {
        slideControlView.setRectScreenTouchableArea(rect)
    }

    /**
     * Also used by the touch listener in initUx to decide whether raw touches reach the video
     * view.
     */
    override fun isHandleSlide(): Boolean = slideControlView.isHandleSlide()

    private fun initUx() {
        with(controlsListener) {
            btnPlayPause.setOnClickListener { onPlayPauseClick() }
            btnQuality.setOnClickListener { onQualityClick() }
            btnSettings.setOnClickListener { onSettingsClick() }
            btnBack.setOnClickListener { onBackClick() }
        }

        with(slideControlView) {
            setSlideListener(SlideListener())
            setGestureListener(GestureListener())
            // A touch is passed to videoView only when no slide is in progress, so a slide does
            // not also trigger the video view's own touch handling.
            setTouchEventListener { event ->
                if (!isHandleSlide()) {
                    videoView?.onTouchEvent(event)
                }
            }
        }

        transition.interpolator = FastOutSlowInInterpolator()
        // Animations take the platform's short animation time.
        transition.duration =
            context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    override fun showControls(withAnimation: Boolean) {
        isVisibleControls = true
        // Cancels a pending delayed hide so it cannot undo this show a few seconds later.
        jobHideControls?.cancel()

        controlsListener.onShowControls()
        updatePlaybackState(videoView?.isPlaying.ifNull(false))

        // Pin both panels inside the parent edges
        val constraintSet = ConstraintSet()
        constraintSet.clone(controlContainer)
        constraintSet.connect(
            bottomControlsContainer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        // The opposite side of each panel is pointed at UNSET rather than the parent, so one edge
        // alone anchors it; the same pattern is used for the top panel.
        constraintSet.connect(
            bottomControlsContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.UNSET,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            topControlsContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            topControlsContainer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.UNSET,
            ConstraintSet.TOP
        )

        // beginDelayedTransition must run before applyTo so the constraint change is captured and
        // animated; without it the panels jump at once.
        if (withAnimation) TransitionManager.beginDelayedTransition(controlContainer, transition)
        constraintSet.applyTo(controlContainer)
    }

    override fun hideControls(delayed: Boolean, withAnimation: Boolean) {
        jobHideControls?.cancel()

        // Runs on the main dispatcher so the view changes happen on the UI thread; the job is the
        // only handle for cancelling it.
        jobHideControls = CoroutineScope(Dispatchers.Main).launch {
            // delay is cancellable, so a show or release during the three seconds stops the body
            // from running.
            if (delayed) delay(DEFAULT_HIDE_DELAY_TIME)
            // Also covers a job cancelled before it was first dispatched, even when there is no
            // delay.
            if (isActive) {
                isVisibleControls = false
                controlsListener.onHideControls()

                // Move both panels just outside the parent edges
                val constraintSet = ConstraintSet()
                constraintSet.clone(controlContainer)

                constraintSet.connect(
                    bottomControlsContainer.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.UNSET,
                    ConstraintSet.BOTTOM
                )
                // Attaching the bottom panel's top to the parent's bottom, and below the top
                // panel's bottom to the parent's top, leaves each panel just beyond the visible
                // area.
                constraintSet.connect(
                    bottomControlsContainer.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    topControlsContainer.id,
                    ConstraintSet.TOP,
                    ConstraintSet.UNSET,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    topControlsContainer.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                if (withAnimation) TransitionManager.beginDelayedTransition(
                    controlContainer, transition
                )
                constraintSet.applyTo(controlContainer)
            }
        }
    }

    /**
     * Example: showLoading(true) shows the spinner, disables play/pause and quality and hides the
     * controls with the interface's default arguments; showLoading(false) only shows the spinner
     * and leaves buttons and panels as they were.
     */
    override fun showLoading(initialLoad: Boolean) {
        isInitialLoad = initialLoad

        progressBar.show(true)

        if (isInitialLoad) {
            isEnabledQualityBtn = false
            isEnabledPlayPauseBtn = false
            hideControls()
        }
    }

    /**
     * Re-enables play/pause and quality whether or not the load was initial; the settings button
     * is not touched.
     */
    override fun finishLoading() {
        progressBar.show(false)

        isEnabledPlayPauseBtn = true
        isEnabledQualityBtn = true

        isInitialLoad = false
    }

    /**
     * Only stops a pending hide; the controls stay attached until onDetachedFromView.
     */
    override fun release() {
        jobHideControls?.cancel()
    }

    override fun onAttachedToView(videoView: VideoView) {
        // The controls go into the video view's controlsContainer frame; Android allows a view
        // only one parent, so onDetachedFromView must run before attaching to another video view.
        videoView.findViewById<FrameLayout>(R.id.controlsContainer).addView(controlContainer)

        this.videoView = videoView
    }

    override fun onDetachedFromView(videoView: VideoView) {
        videoView.findViewById<FrameLayout>(R.id.controlsContainer).removeView(controlContainer)
        this.videoView = null
    }

    /**
     * Relays click and visibility events to the public listener properties, which may be swapped
     * or cleared at any time because each call reads them afresh.
     */
    inner class ControlsListener :
        VideoControlsApi.VideoControlsButtonListener,
        VideoControlsApi.VideoControlsVisibilityListener {

        override fun onPlayPauseClick() {
            videoControlsButtonListener?.onPlayPauseClick()
        }

        override fun onQualityClick() {
            videoControlsButtonListener?.onQualityClick()
        }

        override fun onSettingsClick() {
            videoControlsButtonListener?.onSettingsClick()
        }

        override fun onBackClick() {
            videoControlsButtonListener?.onBackClick()
        }

        override fun onHideControls() {
            videoControlsVisibilityListener?.onHideControls()
        }

        override fun onShowControls() {
            videoControlsVisibilityListener?.onShowControls()
        }

    }

    inner class SlideListener : SlideGestureDetector.SlideListener {

        override fun onHorizontalSlide(percent: Float): Boolean {
            // Returns false when no outer slide listener is set, so the slide is not treated as
            // handled.
            return slideListener?.onHorizontalSlide(percent).ifNull(false)
        }

        override fun onHorizontalSlideEnd() {
            slideListener?.onHorizontalSlideEnd()
        }

        override fun onLeftPartVerticalSlide(percent: Float): Boolean {
            return slideListener?.onLeftPartVerticalSlide(percent).ifNull(false)
        }

        override fun onLeftPartVerticalSlideEnd() {
            slideListener?.onLeftPartVerticalSlideEnd()
        }

        override fun onRightPartVerticalSlide(percent: Float): Boolean {
            return slideListener?.onRightPartVerticalSlide(percent).ifNull(false)
        }

        override fun onRightPartVerticalSlideEnd() {
            slideListener?.onRightPartVerticalSlideEnd()
        }
    }

    inner class GestureListener : SlideGestureDetector.GestureListener {

        override fun onDoubleTap(event: MotionEvent): Boolean {
            // Returns true whenever the call yields a non-null value, which needs a listener to be
            // set; the listener's own return value is not passed on.
            return videoGestureListener?.onDoubleTap() != null
        }

    }

}
