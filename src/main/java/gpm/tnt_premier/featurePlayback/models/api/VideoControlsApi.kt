/*
 * Controls overlay attached to a VideoView. It shows loading and play/pause state, the quality
 * label and the title, and shows or hides itself. It reports button taps, visibility changes and
 * double taps through three nullable listeners. onAttachedToView and onDetachedFromView bracket
 * its link to a view, and release ends its use.
 */
package gpm.tnt_premier.featurePlayback.models.api

import android.graphics.Rect
import gpm.tnt_premier.featurePlayback.ui.view.VideoView

interface VideoControlsApi {

    fun setVideoControlsButtonListener(videoControlsButtonListener: VideoControlsButtonListener?)
    fun getVideoControlsButtonListener(): VideoControlsButtonListener?

    fun setVideoControlsVisibilityListener(
        videoControlsVisibilityListener: VideoControlsVisibilityListener?
    )
    fun getVideoControlsVisibilityListener(): VideoControlsVisibilityListener?

    fun setVideoGestureListener(videoGestureListener: VideoGestureListener?)
    fun getVideoGestureListener(): VideoGestureListener?

    val isHandleSlide: Boolean

    fun showLoading(initialLoad: Boolean)
    fun finishLoading()

    fun updatePlaybackState(isPlaying: Boolean)
    /**
     * Takes a finished label string rather than a Quality, so formatting such as QualityMapper's
     * happens before this call.
     */
    fun setQuality(quality: String)

    /**
     * Both methods animate by default, and hideControls also defaults to delayed = true.
     */
    fun showControls(withAnimation: Boolean = true)
    fun hideControls(delayed: Boolean = true, withAnimation: Boolean = true)
    val isVisibleControls: Boolean

    var isEnabledSettingsBtn: Boolean

    var isEnabledQualityBtn: Boolean

    var isEnabledPlayPauseBtn: Boolean

    fun setTitle(title: String)
    fun getTitle(): String

    var isLockedWithError: Boolean

    fun onAttachedToView(videoView: VideoView)
    fun onDetachedFromView(videoView: VideoView)
    fun setScreenTouchableArea(rect: Rect?)
    fun release()

    interface VideoControlsButtonListener {
        fun onPlayPauseClick()
        fun onQualityClick()
        fun onSettingsClick()
        fun onBackClick()
    }

    interface VideoControlsVisibilityListener {
        fun onShowControls()
        fun onHideControls()
    }

    interface VideoGestureListener {
        fun onDoubleTap()
    }
}
