/*
 * Shows an ExoPlayer's video and subtitles in a black FrameLayout and reacts to numeric player and
 * component events. Assigning exoPlayer on the main thread detaches any previous player, rebuilds
 * a SurfaceView in the inflated content frame and a SubtitleView above it, then registers
 * componentListener on the new player. That listener reports video size, fades the surface in on
 * the first frame and passes span-free cues on. onEvent adjusts subtitle size, visibility and
 * background and the resize mode, storing the size and visibility choices so a rebuild keeps them.
 */
package tech.galvatix.player.internal.feature.playback.umaplayerview

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView

import valvovia.G1.b
import valvovia.K2.D
import valvovia.K2.U
import valvovia.o3.h
import valvovia.t3.l

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

class UmaExoPlayerViewImpl
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isTv: Boolean = false,
    private val eventManager: ComponentEventManager? = null
) : FrameLayout(context, attrs, defStyleAttr),
    UmaExoPlayerView, VisualComponent, PlayerEventListener,
    InternalPlayerEventListener {

    override val playerEvents: IntArray = intArrayOf(
        27,
        28,
        10
    )

    // onEvent matches 10007, 10037 and 10062 from this list to subtitle visibility, subtitle
    // background and resize mode.
    override val componentEvents: IntArray = intArrayOf(
        10007,
        10037,
        10062,
        100121,
        100120
    )

    // Every change rebuilds the surface and subtitle views, even when the new value is null; then
    // the views exist but no player is attached.
    override var exoPlayer: ExoPlayer? = null
        set(player) {
            // The player must be attached on the main thread and use the main looper
            valvovia.N2.a.g(Looper.myLooper() == Looper.getMainLooper())
            valvovia.N2.a.b(player == null || player.applicationLooper == Looper.getMainLooper())
            // Reassigning the same instance returns here, so this setter never adds
            // componentListener to one player twice.
            if (field === player) {
                return
            }
            val oldPlayer = field
            // The old player is unhooked from the listener and the surface before that surface
            // leaves the frame.
            if (oldPlayer != null) {
                oldPlayer.removeListener(componentListener)
                oldPlayer.clearVideoSurfaceView(surfaceView)
                field = null
            }
            val oldSurfaceView = surfaceView
            if (oldSurfaceView != null) {
                contentFrame?.removeView(oldSurfaceView)
                surfaceView = null
            }
            // Removed from whatever parent holds it; the rebuild below reapplies the caption
            // preference and the fullscreen dimension.
            val oldSubtitleView = subtitleView
            if (oldSubtitleView != null) {
                (oldSubtitleView.parent as? ViewGroup)?.removeView(subtitleView)
                subtitleView = null
            }
            field = player

            // Apply surface to exoplayerview
            if (contentFrame != null && surfaceView == null) {
                // In edit mode contentFrame is null, so no surface is made and the new player
                // receives a null surface view.
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // Hide video surface on start
                surfaceView = SurfaceView(context).apply {
                    // Stays invisible until onRenderedFirstFrame fades it in, hiding an empty
                    // surface before video arrives.
                    alpha = 0f
                }
                // Index 0 puts the surface behind the content frame's other children.
                contentFrame?.addView(surfaceView, 0, params)
            }

            // Apply subtitle view
            subtitleView = SubtitleView(context).apply {
                val captionBackgroundEnable =
                    PlayerPreferencesImpl.newInstance(context).isCaptionBackgroundEnable()
                val backgroundColor = if (captionBackgroundEnable) b.getColor(
                    context,
                    R.color.uma_black_40
                ) else Color.TRANSPARENT
                // White bold text with a black drop shadow edge (edge type 2)
                c(
                    valvovia.g4.a(
                        Color.WHITE,
                        backgroundColor,
                        Color.TRANSPARENT,
                        2,
                        Color.BLACK,
                        Typeface.DEFAULT_BOLD
                    )
                )
                // isSubtitleFullscreen, kept by events 27 and 28, chooses the dimension, so a
                // rebuilt view matches the current mode.
                b(
                    resources.getDimension(
                        if (isSubtitleFullscreen) R.dimen.uma_subtitle_text_size_fullscreen_mode else R.dimen.uma_subtitle_text_size
                    )
                )
                visibility = if (subtitlesHidden) GONE else VISIBLE
            }.also {
                addView(it)
            }
            exoPlayer?.let {
                it.setVideoSurfaceView(surfaceView)
                it.addListener(componentListener)
            }
        }

    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    // One instance serves every player, so removeListener on the old player finds the same object
    // that addListener received.
    private val componentListener = ComponentListener()
    private var subtitleView: SubtitleView? = null
    private var subtitlesHidden = false
    private var isSubtitleFullscreen = false
    private var contentFrame: AspectRatioFrameLayout? = null
    private var surfaceView: SurfaceView? = null

    init {
        setBackgroundColor(Color.BLACK)
        if (isInEditMode) {
            contentFrame = null
            surfaceView = null
        } else {
            inflate(context, R.layout.uma_exo_player_view, this)
            // This view takes focus only when none of its descendants want it.
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            contentFrame = findViewById(R.id.exo_content_frame)
            setResizeModeRaw(contentFrame, AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
    }

    fun hideSurface() {
        Utils.tryOrNull {
            surfaceView?.setBackgroundColor(Color.BLACK)
        }
    }

    // The surface view follows this container's visibility.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (surfaceView !== null && surfaceView !== null) {
            surfaceView?.visibility = visibility
        }
    }

    // Data may be null: the 10062 and 10037 branches then do nothing and 10007 shows subtitles.
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            27 -> {
                isSubtitleFullscreen = true
                subtitleView?.b(
                    resources.getDimension(R.dimen.uma_subtitle_text_size_fullscreen_mode)
                )
            }

            28 -> {
                isSubtitleFullscreen = false
                subtitleView?.b(
                    resources.getDimension(R.dimen.uma_subtitle_text_size)
                )
            }

            10 -> Utils.tryOrNull(ResetSurfaceAction(this))

            10062 -> {
                // Only a Boolean at key 38 counts: true gives RESIZE_MODE_ZOOM, false gives
                // RESIZE_MODE_FIT, and anything else leaves the mode as is.
                val fitScreenEnabled = data?.get(38)
                if (fitScreenEnabled is Boolean) {
                    contentFrame?.let { setResizeModeRaw(it, if (fitScreenEnabled) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT) }
                }
            }

            10007 -> {
                // Only exactly true at key 11 hides subtitles; the flag is stored so the next
                // rebuilt subtitle view starts the same way.
                val isUiVisible = data?.get(11) == true
                subtitlesHidden = isUiVisible
                subtitleView?.visibility = if (isUiVisible) GONE else VISIBLE
            }

            10037 -> {
                // Only TV instances react; the background chosen from key 27 is not stored, so the
                // next player assignment goes back to the preference.
                if (isTv) {
                    (data?.get(27) as? Boolean)?.let { isFit ->
                        val backgroundColor =
                            if (isFit) b.getColor(context, R.color.uma_black_40) else Color.TRANSPARENT
                        subtitleView?.c(
                            valvovia.g4.a(
                                Color.WHITE,
                                backgroundColor,
                                Color.TRANSPARENT,
                                2,
                                Color.BLACK,
                                Typeface.DEFAULT_BOLD
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }

    private inner class ComponentListener :
        D.c,
        h,
        View.OnLayoutChangeListener {

        // Player listener callbacks
        override fun onVideoSizeChanged(videoSize: U) {

            val width = videoSize.a
            val height = videoSize.b
            val pixelAspectRatio = videoSize.c

            // Zero dimensions give no usable ratio, so they are ignored and no 10018 notification
            // goes out.
            if (height == 0 || width == 0) {
                return
            }

            val bundle = EventBundle()
            bundle.put(14, width)
            bundle.put(15, height)
            eventManager?.notify(10018, bundle)

            // For 1920 by 1080 with pixel ratio 1.0 this is about 1.78; for 720 by 576 with pixel
            // ratio 16/15 it is 720 * 1.067 / 576, about 1.33.
            val aspectRatio = width * pixelAspectRatio / height
            contentFrame?.let {
                val aspectRatioUpdated = surfaceView is l
                it.a(if (aspectRatioUpdated) 0F else aspectRatio)
            }
        }

        override fun onRenderedFirstFrame() {
            // Fades from the alpha 0 set in the setter to 1 over the animator's default duration;
            // a cancel sets 1 at once so the video is not left partly transparent.
            surfaceView?.animate()?.setListener(object : AnimatorListener {

                override fun onAnimationCancel(animation: Animator) {
                    surfaceView?.alpha = 1f
                }
            })?.alpha(1f)
        }

        // Cues are handled by the cue group callback
        override fun onCues(cues: List<valvovia.M2.a>) {
        }

        override fun onCues(cueGroup: valvovia.M2.b) {
            // Spans are removed from each cue's own text object; non-Spannable text passes through
            // unchanged, and the list goes to subtitleView afterwards.
            val cues = cueGroup.a
            // Strip all spans from the cue text before rendering
            for (cue in cues) {
                val text = cue.a
                if (text is Spannable) {
                    val spannable = text
                    val spans = spannable.getSpans(
                        0,
                        spannable.length,
                        Any::class.java
                    )
                    for (span in spans) {
                        spannable.removeSpan(span)
                    }
                }
            }

            subtitleView?.a(cues)
        }

        // View.OnLayoutChangeListener implementation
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
            // The only call passes rotation 0, so any transform on the TextureView is cleared.
            if (view is TextureView) {
                applyTextureViewRotation(view, 0)
            }
        }
    }

    companion object {

        /**
         * Zero size or zero rotation clears the transform; otherwise the view is rotated about its
         * center and scaled so the rotated bounds fill it again.
         */
        private fun applyTextureViewRotation(textureView: TextureView, textureViewRotation: Int) {
            val textureViewWidth = textureView.width.toFloat()
            val textureViewHeight = textureView.height.toFloat()
            if (textureViewWidth == 0F || textureViewHeight == 0F || textureViewRotation == 0) {
                textureView.setTransform(null)
            } else {
                val transformMatrix = Matrix()
                val pivotX = textureViewWidth / 2
                val pivotY = textureViewHeight / 2
                transformMatrix.postRotate(textureViewRotation.toFloat(), pivotX, pivotY)

                // After rotation, scale the rotated texture to fit the TextureView size.
                val originalTextureRect = RectF(0F, 0F, textureViewWidth, textureViewHeight)
                val rotatedTextureRect = RectF()
                transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
                // For a 1600 by 900 view turned 90 degrees the mapped rect is 900 by 1600, so x
                // scales by 1600/900, about 1.78, and y by 900/1600, 0.5625.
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
         * Null frames are ignored, so the nullable contentFrame can be passed straight in.
         */
        private fun setResizeModeRaw(aspectRatioFrame: AspectRatioFrameLayout?, resizeMode: Int) {
            if (aspectRatioFrame == null) {
                return
            }
            aspectRatioFrame.b(resizeMode)
        }
    }
}
