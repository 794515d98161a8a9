/*
 * Shows an ExoPlayer's video in a TextureView inside an aspect-ratio frame that is inflated from a
 * layout. Assigning exoPlayer unhooks the old player, swaps in a fresh transparent TextureView,
 * then registers one shared listener with the new player. That listener fades the view in on the
 * first rendered frame and forwards the event to firstFrameListener. It also resizes the frame
 * when the video size changes and strips styling spans from subtitle cues. Player assignment must
 * happen on the main thread.
 */
package tech.galvatix.player.components.advert.presentation.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.AnimatorListener

internal class AdvertPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var exoPlayer: ExoPlayer? = null
        set(player) {
            // Listener calls and view changes here must happen on the main thread, and the player
            // must deliver its callbacks on that same looper.
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(player == null || player.applicationLooper == Looper.getMainLooper())
            // Reassigning the same player returns early, so its surface and listeners are not torn
            // down and rebuilt.
            if (field === player) {
                return
            }
            // The getter still returns the old player here because field is only replaced further
            // down.
            if (exoPlayer != null) {
                exoPlayer!!.removeListener(componentListener)
                exoPlayer!!.videoComponent?.apply {
                    removeVideoListener(componentListener)
                    clearVideoTextureView(videoSurfaceView)
                }
                exoPlayer!!.textComponent?.removeTextOutput(componentListener)
            }
            if (videoSurfaceView != null) {
                contentFrame?.removeView(videoSurfaceView)
            }
            // The old TextureView is discarded, so each player assignment, including null, gets a
            // brand new view.
            videoSurfaceView = null
            field = player
            // videoSurfaceView was just set to null, so this only depends on contentFrame; in edit
            // mode contentFrame is null and no view is created.
            if (contentFrame != null && videoSurfaceView == null) {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val view = TextureView(context).apply {
                    // The view starts fully transparent and becomes visible only when
                    // onRenderedFirstFrame fades it in.
                    this.alpha = 0f
                }
                videoSurfaceView = view
                // Index 0 places the video behind any other children of the content frame.
                contentFrame!!.addView(view, 0, params)
            }
            // A null player leaves the new view attached to the frame but not connected to any
            // player.
            if (exoPlayer != null) {
                exoPlayer!!.videoComponent?.apply {
                    setVideoTextureView(videoSurfaceView)
                    addVideoListener(componentListener)
                }
                exoPlayer!!.textComponent?.addTextOutput(componentListener)
                exoPlayer!!.addListener(componentListener)
            }
        }

    private var contentFrame: AspectRatioFrameLayout? = null
    private var videoSurfaceView: TextureView? = null
    /**
     * One object handles player events, text output and video callbacks, so both registration and
     * removal use this single reference.
     */
    private val componentListener = ComponentListener()
    var firstFrameListener: FirstFrameListener? = null

    /**
     * A new LayoutParams object is created on each read.
     */
    val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    init {
        setBackgroundColor(Color.BLACK)

        // The layout preview skips inflation, so no content frame exists and no TextureView is
        // ever added.
        if (isInEditMode) {
            contentFrame = null
            videoSurfaceView = null
        } else {
            LayoutInflater.from(context).inflate(R.layout.uma_exo_player_view, this)
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            contentFrame = findViewById(R.id.exo_content_frame)
            contentFrame?.also { setResizeModeRaw(it, AspectRatioFrameLayout.RESIZE_MODE_FIT) }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if ((videoSurfaceView as View?) is SurfaceView) {
            videoSurfaceView?.visibility = visibility
        }
    }

    private fun onContentAspectRatioChanged(
        aspectRatio: Float,
        contentFrame: AspectRatioFrameLayout?,
        contentView: View?
    ) {
        // A spherical view gets an aspect ratio of 0 instead of the video's ratio.
        contentFrame?.setAspectRatio(if (contentView is SphericalGLSurfaceView) 0f else aspectRatio)
    }

    private inner class ComponentListener :
        Player.EventListener, TextOutput, VideoListener, View.OnLayoutChangeListener {

        /**
         * Each cue's spans are removed in place, so captions keep their text but lose styling.
         * Cues whose text is not a Spannable are skipped.
         */
        override fun onCues(cues: MutableList<Cue>) {
            cues.forEach { cue ->
                val spannable: Spannable = cue.text as? Spannable ?: return@forEach
                spannable.getSpans(0, spannable.length, Any::class.java).forEach {
                    spannable.removeSpan(it)
                }
            }
        }

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (view is TextureView) {
                applyTextureViewRotation(view, 0)
            }
        }

        /**
         * Animates alpha to 1 on the first rendered frame; the view's alpha was set to 0 when it
         * was created.
         */
        override fun onRenderedFirstFrame() {
            if (videoSurfaceView != null) {
                videoSurfaceView?.animate()?.setListener(object : AnimatorListener {
                    override fun onAnimationCancel(animation: Animator?) {
                        // Keep the view fully visible even if the fade-in was cancelled.
                        videoSurfaceView?.alpha = 1f
                    }
                })?.alpha(1f)
            }
            // Notified as soon as the fade starts, not when it finishes.
            firstFrameListener?.onRenderedFirstFrame()
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // A zero width or height falls back to a square ratio. Otherwise pixel aspect is
            // included: 1440×1080 with ratio 1.333 gives 1440*1.333/1080 ≈ 1.78.
            val videoAspectRatio = if (height == 0 || width == 0) {
                1f
            } else {
                width * pixelWidthHeightRatio / height
            }
            onContentAspectRatioChanged(videoAspectRatio, contentFrame, videoSurfaceView)
        }
    }

    /**
     * Implemented by callers that want to know when video actually appears.
     */
    internal interface FirstFrameListener {
        fun onRenderedFirstFrame()
    }

    companion object {
        /**
         * Rotates the view's content about its centre, then scales it so the rotated bounds fill
         * the view. For a 1600×900 view at 90°, the rotated rect is 900×1600, giving scales of
         * 1600/900 ≈ 1.78 and 900/1600 = 0.5625. A zero size or zero rotation clears the transform
         * instead.
         */
        private fun applyTextureViewRotation(textureView: TextureView, textureViewRotation: Int) {
            val textureViewWidth = textureView.width.toFloat()
            val textureViewHeight = textureView.height.toFloat()
            if (textureViewWidth == 0f || textureViewHeight == 0f || textureViewRotation == 0) {
                textureView.setTransform(null)
            } else {
                val transformMatrix = Matrix()
                val pivotX = textureViewWidth / 2
                val pivotY = textureViewHeight / 2
                transformMatrix.postRotate(textureViewRotation.toFloat(), pivotX, pivotY)
                val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
                val rotatedTextureRect = RectF()
                transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
                transformMatrix.postScale(
                    textureViewWidth / rotatedTextureRect.width(),
                    textureViewHeight / rotatedTextureRect.height(),
                    pivotX,
                    pivotY
                )
                textureView.setTransform(transformMatrix)
            }
        }

        /**
         * A null frame is ignored.
         */
        private fun setResizeModeRaw(aspectRatioFrame: AspectRatioFrameLayout?, resizeMode: Int) {
            aspectRatioFrame?.resizeMode = resizeMode
        }
    }
}
