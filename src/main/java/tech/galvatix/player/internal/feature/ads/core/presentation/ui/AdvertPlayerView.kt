/*
 * Shows an ad player's video inside an aspect-ratio frame inflated from a layout. Assigning
 * exoPlayer on the main thread detaches the previous player and swaps in a new TextureView that
 * starts fully transparent. It then wires the player's video output and an inner listener to that
 * view. The listener fades the texture in when the first frame renders and then tells
 * firstFrameListener, sizes the frame to the video's aspect ratio, and strips styling spans from
 * subtitle cues. reset() drops the texture view from the frame without touching the player.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.text.TextOutput
import valvovia.t3.l

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.AnimatorListener

internal class AdvertPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var textureView: TextureView? = null
    private var contentFrame: AspectRatioFrameLayout? = null
    /**
     * One listener instance serves the view's whole lifetime, so the same object can be removed
     * from an old player and added to a new one.
     */
    private var componentListener = ComponentListener()

    /**
     * Called right after the fade-in starts, not when it finishes.
     */
    var firstFrameListener: FirstFrameListener? = null

    val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    /**
     * Get the current [Player] that will be rendered, or null if no player has been set.
     */
    var exoPlayer: ExoPlayer? = null
        /**
         * Sets the [Player] to use. Must be called on the main thread.
         *
         * @param player The [ExoPlayer] to use.
         */
        set(player) {
            // Both checks throw on failure. The setter must run on the main thread, and the
            // player's application looper must also be the main looper.
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(player == null || player.applicationLooper == Looper.getMainLooper())
            // Assigning the same player again returns early, so no second texture view is created
            // and the listener is not added twice.
            if (this.exoPlayer === player) {
                return
            }
            val oldPlayer = this.exoPlayer
            // The old player stops sending events and releases the old texture before that view
            // leaves the frame.
            if (oldPlayer != null) {
                oldPlayer.removeListener(componentListener)
                oldPlayer.clearVideoTextureView(this.textureView)
            }
            val textureView = textureView
            val contentFrame = contentFrame
            if (textureView != null && contentFrame != null) {
                contentFrame.removeView(textureView)
            }
            // Cleared before the rebuild so that, without a content frame as in edit mode, no
            // stale view is handed to the new player.
            this.textureView = null
            field = player
            // Set texture view as video view
            if (contentFrame != null) {
                val replacementParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Alpha 0 hides the surface until onRenderedFirstFrame fades it in.
                val replacementTextureView =
                    TextureView(context).also {

                        // Установить альфу
                        it.alpha = 0f
                    }
                this.textureView = replacementTextureView
                // Index 0 places the texture beneath the frame's other children, which draw over
                // it.
                contentFrame.addView(replacementTextureView, 0, replacementParams)
            }

            // Attach the texture view and the listener to the new player
            if (this.exoPlayer != null) {
                this.exoPlayer!!.setVideoTextureView(this.textureView)
                this.exoPlayer!!.addListener(componentListener)
            }
        }

    /**
     * In edit mode nothing is inflated and both views stay null, so the exoPlayer setter skips
     * building a texture view.
     */
    init {
        setBackgroundColor(Color.BLACK)
        if (isInEditMode) {
            textureView = null
            contentFrame = null
        } else {
            LayoutInflater.from(context).inflate(R.layout.uma_exo_player_view, this)
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            contentFrame = findViewById(R.id.exo_content_frame)
            contentFrame?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
    }

    /**
     * Leaves exoPlayer and componentListener as they are. Only assigning a different player builds
     * a new texture view, since assigning the same player returns early.
     */
    fun reset() {
        textureView?.let { textureView ->
            contentFrame?.removeView(textureView)
        }
        textureView = null
    }

    final override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    private inner class ComponentListener : Player.Listener, TextOutput,
        View.OnLayoutChangeListener {

        override fun onCues(cueGroup: CueGroup) {
            // Every span of any type is removed from Spannable cue text in place, so the
            // characters remain without styling; non-Spannable text is left as is.
            for (cue: Cue in cueGroup.cues) {
                (cue.text as? Spannable)?.let { spannable ->
                    spannable.getSpans(0, spannable.length, Any::class.java)
                        .forEach { span -> spannable.removeSpan(span) }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // A zero width or height falls back to 1f. Otherwise the ratio is width times pixel
            // ratio over height, so 1280 by 720 with square pixels gives about 1.78.
            val videoAspectRatio =
                if (videoSize.width == 0 || videoSize.height == 0) 1f else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height

            contentFrame?.let {
                val videoSurfaceView: View? = textureView
                // For a view of type l the ratio passed is 0f, which AspectRatioFrameLayout treats
                // as no constraint.
                it.setAspectRatio(
                    if (videoSurfaceView is l) 0f else videoAspectRatio
                )
            }

        }

        override fun onCues(cues: List<Cue>) {
            /* do nothing */
        }

        override fun onRenderedFirstFrame() {
            // убрать прозраность
            textureView?.let { view ->
                view.animate()?.setListener(
                    object : AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                            // If the fade is cancelled, the alpha jumps to 1 so the video is not
                            // left partly transparent.
                            textureView?.alpha = 1f
                        }
                    }
                )?.alpha(1f)
            }
            firstFrameListener?.onRenderedFirstFrame()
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
            oldBottom: Int,
        ) {
            if (view is TextureView) {
                val transformMatrix = Matrix()
                val rotationDegrees = 0

                val textureViewWidth = view.width.toFloat()
                val textureViewHeight = view.height.toFloat()
                // A zero size or a zero rotation clears any transform; the rotation path needs
                // both a measured view and a nonzero angle.
                if (textureViewWidth == 0f || textureViewHeight == 0f || rotationDegrees == 0) {
                    view.setTransform(null)
                } else {
                    transformMatrix.postRotate(
                        rotationDegrees.toFloat(), textureViewWidth / 2, textureViewHeight / 2
                    )

                    // After rotation, scale the rotated texture to fit the TextureView size.
                    val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
                    val rotatedTextureRect = RectF()
                    transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
                    // The rotated bounds are scaled back to the view size around its centre.
                    // Rotating a 1600 by 900 view by 90 degrees gives 900 by 1600 bounds, so the
                    // scale is 1600/900 on x and 900/1600 on y.
                    transformMatrix.postScale(
                        textureViewWidth / rotatedTextureRect.width(),
                        textureViewHeight / rotatedTextureRect.height(),
                        textureViewWidth / 2,
                        textureViewHeight / 2
                    )
                    view.setTransform(transformMatrix)
                }
            }
        }
    }

    interface FirstFrameListener {
        fun onRenderedFirstFrame()
    }
}
