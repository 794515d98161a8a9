/*
 * Displays an ExoPlayer's video and captions inside a black frame and rewires itself whenever a
 * player is assigned. Assigning exoPlayer detaches the previous player, then rebuilds a
 * transparent SurfaceView and a styled SubtitleView, and then attaches the new player through a
 * single ComponentListener. That listener receives size changes, cues and the first rendered
 * frame. It uses them to resize the aspect frame, report the size to the component event manager,
 * strip cue styling and fade the video in. onEvent reacts to player and component events by
 * showing the surface, resizing captions or toggling caption visibility and background. Caption
 * size and visibility are kept in fields so that a subtitle view rebuilt for a later player keeps
 * them.
 */
package tech.galvatix.player.components.umaplayerview

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Looper
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

import tech.galvatix.player.R
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.common.utils.AnimatorListener
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

class UmaExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isTv: Boolean = false,
    private val componentEventManager: ComponentEventManager? = null
) : FrameLayout(context, attrs, defStyleAttr), IUmaExoPlayerView, VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    companion object {
        private const val ALPHA_FULL_VIEW = 1f
        private const val ALPHA_TRANSPARENT = 0f
    }

    var subtitleView: SubtitleView? = null
        private set
    private var videoSurfaceView: SurfaceView? = null
    private var contentFrame: AspectRatioFrameLayout? = null
    private var captionsDisabled = false
    private var isSubtitleFullscreen = false
    override var exoPlayer: ExoPlayer? = null
        set(player) {
            // The setter must run on the main thread, and a non-null player must use the main
            // looper as its application looper.
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(
                player == null || player.applicationLooper == Looper.getMainLooper()
            )
            // Reassigning the same instance returns here, so the surface and subtitle view are not
            // rebuilt.
            if (this.exoPlayer === player) {
                return
            }
            // The old player loses every listener and stops rendering into this view's surface
            // before that surface is thrown away.
            this.exoPlayer?.let { oldPlayer ->
                oldPlayer.removeListener(componentListener)
                val oldVideoComponent = oldPlayer.videoComponent
                if (oldVideoComponent != null) {
                    oldVideoComponent.removeVideoListener(componentListener)
                    oldVideoComponent.clearVideoSurfaceView(videoSurfaceView)
                }
                val oldTextComponent = oldPlayer.textComponent
                oldTextComponent?.removeTextOutput(componentListener)
            }

            // A new surface and subtitle view are built on every assignment, including when the
            // player is set to null.
            videoSurfaceView?.let { videoSurface ->
                contentFrame?.removeView(videoSurface)
            }
            videoSurfaceView = null

            subtitleView?.apply { (parent as? ViewGroup)?.removeView(subtitleView) }
            subtitleView = null

            // The backing field is stored before the new views exist, but the player is attached
            // to them only at the end.
            field = player
            // contentFrame is null only in edit mode, and then no surface is created.
            if (contentFrame != null && videoSurfaceView == null) {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // The surface starts invisible and is faded in by onRenderedFirstFrame, so no
                // black or stale frame shows before video arrives.
                videoSurfaceView = SurfaceView(context).apply {
                    this.alpha = ALPHA_TRANSPARENT
                }

                // Index 0 places the surface beneath any other children of the content frame.
                videoSurfaceView?.let { contentFrame?.addView(it, 0, params) }
            }

            // The caption-background preference is read again each time the view is rebuilt. Text
            // size and visibility come from the stored fields, which onEvent may have changed
            // before any player existed.
            subtitleView = SubtitleView(context).apply {
                val isUseBackground: Boolean =
                    PlayerPreferencesImpl.newInstance(this.context).isCaptionBackgroundEnable()
                val backgroundColor: Int =
                    if (isUseBackground) ContextCompat.getColor(this.context, R.color.uma_black_40) else Color.TRANSPARENT
                setStyle(
                    CaptionStyleCompat(
                        Color.WHITE,
                        backgroundColor,
                        Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                        Color.BLACK,
                        Typeface.DEFAULT_BOLD
                    )
                )
                setFixedTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.resources.getDimension(
                        if (isSubtitleFullscreen) R.dimen.uma_subtitle_text_size_fullscreen_mode else R.dimen.uma_subtitle_text_size
                    )
                )
                visibility = if (captionsDisabled) GONE else VISIBLE
            }.also {
                // The subtitle view is added last, so it draws above the content frame.
                addView(it)
            }

            player?.let { player ->
                val newVideoComponent = player.videoComponent
                if (newVideoComponent != null) {
                    // The surface is handed to the player before listeners are added.
                    newVideoComponent.setVideoSurfaceView(videoSurfaceView)
                    newVideoComponent.addVideoListener(this.componentListener)
                }
                val newTextComponent = player.textComponent
                newTextComponent?.addTextOutput(this.componentListener)
                player.addListener(this.componentListener)
            }
        }

    /**
     * One instance serves as player listener, video listener and text output, so the setter can
     * add and remove it as a unit.
     */
    inner class ComponentListener : Player.Listener, TextOutput, OnLayoutChangeListener {
        override fun onCues(cues: List<Cue>) {
            // Strip all styling spans so the caption style set on the view is applied
            for (cue in cues) {
                // Only Spannable cue text is changed, in place, and plain text passes through
                // unchanged.
                val span = cue.text as? Spannable?
                if (span != null) {
                    for (spanToRemove in span.getSpans(0, span.length, Any::class.java)) {
                        span.removeSpan(spanToRemove)
                    }
                }
            }
            subtitleView?.onCues(cues)
        }

        override fun onVideoSizeChanged(
            width: Int, height: Int, unAppliedRotationDegrees: Int, pixelWidthToHeightRatio: Float
        ) {
            // Width goes under key 8 and height under key 9. Nothing is sent when there is no
            // componentEventManager.
            val eventBundle = EventBundle()
            eventBundle.put(8, width)
            eventBundle.put(9, height)

            componentEventManager?.notify(10018, eventBundle)

            // Zero dimensions fall back to 1 to avoid dividing by zero. For example, 1440x1080
            // with a pixel ratio of 1.333 gives 1440 × 1.333 / 1080 ≈ 1.78, which is the same as
            // 1920x1080 with square pixels.
            val videoAspectRatio = if (height == 0 || width == 0) {
                1f
            } else {
                width * pixelWidthToHeightRatio / height
            }

            // A ratio of 0 leaves AspectRatioFrameLayout unconstrained, so a spherical surface
            // fills the frame while any other surface is fitted to the computed ratio.
            when (val surfaceView = videoSurfaceView) {
                is SphericalGLSurfaceView -> {
                    contentFrame?.let {
                        it.setAspectRatio(0.0f)
                    }
                }
                else -> contentFrame?.setAspectRatio(videoAspectRatio)
            }
        }

        override fun onRenderedFirstFrame() {
            // The alpha animates from 0 to 1. If the animation is cancelled, alpha is forced to 1
            // so the video never stays hidden or half faded.
            videoSurfaceView.apply {
                this?.animate()
                    ?.setListener(object : AnimatorListener {
                        override fun onAnimationCancel(animation: Animator?) {
                            videoSurfaceView?.alpha = ALPHA_FULL_VIEW
                        }
                    })?.alpha(ALPHA_FULL_VIEW)
            }
        }

        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Only TextureViews need a transform, and other views are ignored.
            if (view is TextureView) {
                applyTextureViewRotation(view as TextureView)
            }
        }
    }

    /**
     * This instance is created once and reused across every player assignment, because removal
     * must use the same object that was added.
     */
    private var componentListener = ComponentListener()

    /**
     * These are the player event codes routed to onEvent.
     */
    override val playerEvents: IntArray = intArrayOf(27, 28, 10)

    /**
     * These are the component event codes routed to onEvent.
     */
    override val componentEvents: IntArray = intArrayOf(10007, 10037)

    /**
     * A new match-parent params object is returned on every access.
     */
    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    init {
        setBackgroundColor(Color.BLACK)
        // In edit mode (layout preview) nothing is inflated, so contentFrame stays null and the
        // setter skips the surface.
        if (isInEditMode) {
            contentFrame = null
            videoSurfaceView = null
        } else {
            LayoutInflater.from(context).inflate(R.layout.uma_exo_player_view, this)
            // Child views get focus first, and this view takes it only when no child accepts it.
            descendantFocusability = FOCUS_AFTER_DESCENDANTS

            contentFrame = findViewById(R.id.exo_content_frame)
            // FIT keeps the video's ratio inside the bounds and letterboxes the spare space.
            contentFrame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    fun hideSurface() {
        // A black background on the surface covers the video drawn beneath it.
        Utils.tryOrNull { videoSurfaceView?.setBackgroundColor(Color.BLACK) }
    }

    private fun showSurface() {
        // A transparent background lets the video show again. This is called on player event 10.
        Utils.tryOrNull { videoSurfaceView?.setBackgroundColor(Color.TRANSPARENT) }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The surface's visibility follows this view's visibility.
        videoSurfaceView?.let { surfaceView ->
            surfaceView.visibility = visibility
        }
    }

    public fun changeSubtitleTextSize(isFullscreen: Boolean) {
        // The flag is stored so that a subtitle view built later by the setter uses the same size.
        isSubtitleFullscreen = isFullscreen
        val fontSizeDimenId: Int = if (isFullscreen) {
            R.dimen.uma_subtitle_text_size_fullscreen_mode
        } else {
            R.dimen.uma_subtitle_text_size
        }
        val captionFontSize: Float = resources.getDimension(fontSizeDimenId)
        // subtitleView is null until a player is first assigned; the size is applied when it is
        // created.
        subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, captionFontSize)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10 -> showSurface()
            // Event 27 selects the fullscreen caption size and event 28 the normal size.
            27 -> changeSubtitleTextSize(isFullscreen = true)
            28 -> changeSubtitleTextSize(isFullscreen = false)
            // Captions toggled: key 4 tells whether they are turned off
            10007 -> {
                // A missing bundle, a missing key or any value other than true leaves captions
                // enabled.
                val areCaptionsDisabled = data?.get(4) == true
                // The flag is kept so that the next rebuilt subtitle view gets the same
                // visibility.
                captionsDisabled = areCaptionsDisabled
                subtitleView?.visibility = if (areCaptionsDisabled) View.GONE else View.VISIBLE
            }
            // Subtitle style changed: key 23 tells whether the caption background is on
            10037 -> {
                // Only TV applies the change at once. Elsewhere the background is taken from the
                // preference only when the subtitle view is rebuilt.
                if (isTv) {
                    (data?.get(23) as? Boolean)?.apply {
                        // The style matches the one set in the setter except for the background.
                        val backgroundColor: Int = if (this) ContextCompat.getColor(context, R.color.uma_black_40) else Color.TRANSPARENT
                        subtitleView?.setStyle(
                            CaptionStyleCompat(
                                Color.WHITE,
                                backgroundColor,
                                Color.TRANSPARENT,
                                CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                                Color.BLACK,
                                Typeface.DEFAULT_BOLD
                            )
                        )
                    }
                }
            }
        }
    }

    private fun applyTextureViewRotation(textureView: TextureView) {
        val textureViewWidth = textureView.width.toFloat()
        val textureViewHeight = textureView.height.toFloat()
        val rotation = 0
        // A zero width or height, or a zero rotation, resets the transform to identity.
        if (textureViewWidth == 0f || textureViewHeight == 0f || rotation == 0) {
            textureView.setTransform(null)
        } else {
            val transformMatrix = Matrix()
            val pivotX = textureViewWidth / 2
            val pivotY = textureViewHeight / 2
            transformMatrix.postRotate(rotation.toFloat(), pivotX, pivotY)

            val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
            val rotatedTextureRect = RectF()
            transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
            transformMatrix.postScale(
                textureViewWidth / rotatedTextureRect.width(),
                textureViewHeight / rotatedTextureRect.height(), pivotX, pivotY
            )
            textureView.setTransform(transformMatrix)
        }
    }
}
