/*
 * Builds the TV playback controls overlay. It inflates its layout and hands the shared widgets to
 * a ControlsDelegate, which holds visibility, loading, progress and enabled state. Most
 * VideoControlsApi and TvControlsApi members forward straight to that delegate. Events flow back
 * the other way: the delegate reports to the inner ControlsListener, which relays each event to
 * whichever public listener is set at that moment. The full-screen and change-channel buttons are
 * wired in this class instead, and the title, quality, settings, back and change-channel
 * visibility flags read and write those views directly.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.view.isVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.api.TvControlsApi
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi

class TvControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), VideoControlsApi, TvControlsApi {
    /**
     * Public listeners that receive the relayed events; while one is null, events of its kind are
     * dropped, because ControlsListener calls them with safe calls.
     */
    override var videoControlsButtonListener: VideoControlsApi.VideoControlsButtonListener? = null
    override var videoControlsVisibilityListener: VideoControlsApi.VideoControlsVisibilityListener? =
        null
    override var videoGestureListener: VideoControlsApi.VideoGestureListener? = null
    override var tvControlsButtonListener: TvControlsApi.TvControlsButtonListener? = null

    override val isVisibleControls: Boolean
        get() = controlsDelegate.isVisibleControls
    override val isHandleSlide: Boolean
        get() = controlsDelegate.isHandleSlide

    override var isEnabledPlayPauseBtn: Boolean
        get() = controlsDelegate.isEnabledPlayPauseBtn
        set(value) {
            controlsDelegate.isEnabledPlayPauseBtn = value
        }

    override var isEnabledQualityBtn: Boolean
        get() = controlsDelegate.isEnabledQualityBtn
        set(value) {
            controlsDelegate.isEnabledQualityBtn = value
        }

    override var isEnabledSettingsBtn: Boolean
        get() = controlsDelegate.isEnabledSettingsBtn
        set(value) {
            controlsDelegate.isEnabledSettingsBtn = value
        }

    override var title: String
        get() = controlsDelegate.title
        set(value) {
            controlsDelegate.title = value
        }

    /**
     * These visibility flags look the view up on every access instead of caching a value, so the
     * getter reflects any change made to that view elsewhere.
     */
    override var isTitleVisible: Boolean
        get() = findViewById<AppCompatTextView>(R.id.tvTitle).isVisible
        set(value) {
            findViewById<AppCompatTextView>(R.id.tvTitle).show(value)
        }

    override var isQualityBtnVisible: Boolean
        get() = findViewById<AppCompatTextView>(R.id.btnQuality).isVisible
        set(value) {
            findViewById<AppCompatTextView>(R.id.btnQuality).show(value)
        }

    override var isSettingsBtnVisible: Boolean
        get() = findViewById<AppCompatImageView>(R.id.btnSettings).isVisible
        set(value) {
            findViewById<AppCompatImageView>(R.id.btnSettings).show(value)
        }

    override var isBackBtnVisible: Boolean
        get() = findViewById<AppCompatImageView>(R.id.btnBack).isVisible
        set(value) {
            findViewById<AppCompatImageView>(R.id.btnBack).show(value)
        }

    override var isChangeChannelVisible: Boolean
        get() = findViewById<AppCompatImageView>(R.id.btnChangeChannel).isVisible
        set(value) {
            findViewById<AppCompatImageView>(R.id.btnChangeChannel).show(value)
        }

    override  var isLockedWithError: Boolean
        get() = controlsDelegate.isLockedWithError
        set(value) { controlsDelegate.isLockedWithError = value }

    /**
     * Drawables for the full-screen button, picked by orientationChanged.
     */
    private val icFullScreen = R.drawable.ic_full_screen
    private val icExitFullScreen = R.drawable.ic_full_screen_exit

    /**
     * Assigned in init after inflation because its constructor needs the inflated child views.
     */
    private val controlsDelegate: ControlsDelegate
    /**
     * Declared above init, so property initialisation order creates it before init registers it
     * with the delegate.
     */
    private val controlsListener = ControlsListener()

    init {
        // Inflation must run first: every findViewById below, including the delegate's constructor
        // arguments, looks up children of this layout.
        inflate(context, R.layout.view_tv_controls, this)
        setBackgroundResource(android.R.color.transparent)

        // btnFullScreen and btnChangeChannel are not passed in; their clicks are wired further
        // down in this init.
        controlsDelegate = ControlsDelegate(
            this,
            findViewById(R.id.bottomControlsBackground),
            findViewById(R.id.topControlsBackground),
            findViewById(R.id.btnPlayPause),
            findViewById(R.id.btnSettings),
            findViewById(R.id.btnQuality),
            findViewById(R.id.btnBack),
            findViewById(R.id.progressBar),
            findViewById(R.id.tvTitle),
            findViewById(R.id.slideView),
            context,
        )
        // The delegate is registered only with the internal relay, not with the public fields, so
        // callers can set or replace the public listeners later without touching the delegate.
        controlsDelegate.videoControlsButtonListener = controlsListener
        controlsDelegate.videoControlsVisibilityListener = controlsListener
        controlsDelegate.videoGestureListener = controlsListener

        val btnFullScreen = findViewById<AppCompatImageView>(R.id.btnFullScreen)
        // The action is chosen from the configuration at click time. In portrait, a click requests
        // full screen. In any other orientation value, including landscape, it requests exit.
        btnFullScreen.setOnClickListener {
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                controlsListener.onClickBtnFullScreen()
            } else {
                controlsListener.onClickBtnExitFullScreen()
            }
        }

        val btnChangeChannel = findViewById<AppCompatImageView>(R.id.btnChangeChannel)
        btnChangeChannel.setOnClickListener {
            controlsListener.onClickBtnChangeChannel()
        }

        // Sets the starting icon to match the orientation at construction; later orientation
        // changes only reach the icon when a caller invokes orientationChanged.
        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        orientationChanged(isPortrait)
    }

    override fun onAttachedToView(videoView: VideoView) {
        controlsDelegate.onAttachedToView(videoView)
    }

    override fun onDetachedFromView(videoView: VideoView) {
        controlsDelegate.onDetachedFromView(videoView)
    }

    override fun setQuality(quality: String) {
        controlsDelegate.setQuality(quality)
    }

    override fun updatePlaybackState(isPlaying: Boolean) {
        controlsDelegate.updatePlaybackState(isPlaying)
    }

    override fun showLoading(initialLoad: Boolean) {
        controlsDelegate.showLoading(initialLoad)
    }

    override fun finishLoading() {
        controlsDelegate.finishLoading()
    }

    override fun setScreenTouchableArea(rect: Rect?) {
        controlsDelegate.setScreenTouchableArea(rect)
    }

    override fun showControls(withAnimation: Boolean) {
        controlsDelegate.showControls(withAnimation)
    }

    override fun hideControls(delayed: Boolean, withAnimation: Boolean) {
        controlsDelegate.hideControls(delayed, withAnimation)
    }

    override fun release() {
        controlsDelegate.release()
    }

    /**
     * Only swaps the icon. The click handler reads the orientation itself, so if isPortrait
     * disagrees with the real configuration, the icon is wrong but the action taken still follows
     * the configuration.
     */
    fun orientationChanged(isPortrait: Boolean) {
        if (isPortrait) {
            findViewById<AppCompatImageView>(R.id.btnFullScreen).setImageResource(icFullScreen)
        } else {
            findViewById<AppCompatImageView>(R.id.btnFullScreen).setImageResource(icExitFullScreen)
        }
    }

    /**
     * Reads the matching outer listener field each time an event arrives, so replacing a public
     * listener takes effect at once. Full-screen and change-channel events go to
     * tvControlsButtonListener, button clicks to videoControlsButtonListener, show and hide to
     * videoControlsVisibilityListener, and double tap to videoGestureListener.
     */
    inner class ControlsListener : VideoControlsApi.VideoControlsButtonListener,
        VideoControlsApi.VideoControlsVisibilityListener,
        VideoControlsApi.VideoGestureListener, TvControlsApi.TvControlsButtonListener {
        override fun onPlayPauseClick() {
            videoControlsButtonListener?.onPlayPauseClick()
        }

        override fun onBackClick() {
            videoControlsButtonListener?.onBackClick()
        }

        override fun onSettingsClick() {
            videoControlsButtonListener?.onSettingsClick()
        }

        override fun onQualityClick() {
            videoControlsButtonListener?.onQualityClick()
        }

        override fun onShowControls() {
            videoControlsVisibilityListener?.onShowControls()
        }

        override fun onHideControls() {
            videoControlsVisibilityListener?.onHideControls()
        }

        override fun onClickBtnFullScreen() {
            tvControlsButtonListener?.onClickBtnFullScreen()
        }

        override fun onClickBtnExitFullScreen() {
            tvControlsButtonListener?.onClickBtnExitFullScreen()
        }

        override fun onDoubleTap() {
            videoGestureListener?.onDoubleTap()
        }

        override fun onClickBtnChangeChannel() {
            tvControlsButtonListener?.onClickBtnChangeChannel()
        }
    }
}
