/*
 * Hosts a SurfaceView inside a FrameLayout, binds it to the Player exposed by a PlaybackProvider,
 * and sizes itself to the provider's video aspect ratio. attachToPlaybackProvider launches two
 * coroutines on a main-thread scope: one moves the surface onto the provider's player, and the
 * other reacts to the aspect-ratio flow by requesting layout. The fields player and
 * surfaceAttached, together with the view's visibility, are shared state that attachToPlayer,
 * tryAttachSurfaceToPlayer, detachPlayer and reattach keep in step. onMeasure turns the stored
 * ratio and resizeMode into an exact size. reset cancels the coroutines, removes the view from its
 * parent and drops the provider.
 */
package ru.renritec.player.ui.surface.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import valvovia.PlayerSurfaceListener
import valvovia.SurfaceViewApi34
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceResizeMode
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceZOrder
import ru.renritec.player.ui.surface.common.utils.SurfaceSyncGroupCompat
import kotlin.math.abs

@OptIn(UnstableApi::class)
class PlayerSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built with this view; it is added to each attached player and removed again in detachPlayer.
     */
    private val playerListener = PlayerSurfaceListener(this)
    internal val surfaceView = SurfaceView(context)
    internal var player: Player? = null
    /**
     * Its ready mark is cleared after every dispatchDraw; enableComposeSurfaceSyncWorkaround only
     * toggles its enabled flag.
     */
    internal val syncGroup = SurfaceSyncGroupCompat.create()
    /**
     * SupervisorJob keeps a failure in one job from cancelling the other. Main.immediate runs a
     * launch synchronously up to its first suspension when the caller is already on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var playbackProvider: PlaybackProvider? = null
    private var attachJob: Job? = null
    /**
     * True once setVideoSurfaceView has been called on the current player; it stops
     * tryAttachSurfaceToPlayer from setting the surface twice.
     */
    private var surfaceAttached = false
    private var aspectRatioJob: Job? = null
    /**
     * 0 means unknown, and onMeasure leaves the parent's measurement untouched while it is 0 or
     * less.
     */
    private var videoAspectRatio: Float = 0f

    var resizeMode: PlayerSurfaceResizeMode = PlayerSurfaceResizeMode.RESIZE_MODE_FIT
        set(value) {
            if (value != field) {
                field = value
                requestLayout()
            }
        }

    var enableComposeSurfaceSyncWorkaround: Boolean
        get() = syncGroup.isEnabled
        set(value) {
            syncGroup.isEnabled = value
        }

    private var invisibleBetweenIdleAndRenderedFirstFrame = false

    var enableInvisibleBetweenIdleAndRenderedFirstFrame: Boolean
        get() = invisibleBetweenIdleAndRenderedFirstFrame
        set(value) {
            if (invisibleBetweenIdleAndRenderedFirstFrame != value) {
                if (!value) {
                    // Turning the option off shows the view only if a surface is attached. Turning
                    // it on changes nothing until the next attach.
                    visibility = if (surfaceAttached) VISIBLE else INVISIBLE
                }
            }
            invisibleBetweenIdleAndRenderedFirstFrame = value
        }

    init {
        // Fills the parent and is centred, so a size shrunk by onMeasure stays centred in a
        // FrameLayout parent.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        addView(surfaceView)

        // API 34+ specific SurfaceView setup
        if (Build.VERSION.SDK_INT >= 34) {
            SurfaceViewApi34.configure(surfaceView)
        }
    }

    fun attachToPlaybackProvider(playbackProvider: PlaybackProvider) {
        // Passing the same provider again is a no-op, so its jobs are not restarted.
        if (this.playbackProvider == playbackProvider) return

        // Clears the old player, provider and both jobs before the new provider is stored.
        detachFromPlaybackProvider()

        this.playbackProvider = playbackProvider
        attachJob = scope.launch {
            // отвязываемся от предыдущего плеера наверняка
            detachPlayer()
            attachToPlayer(playbackProvider.player)
        }
        aspectRatioJob = scope.launch {
            // A null flow leaves this job with nothing to do. Each non-null emission triggers a
            // read of the current value, not of the emitted item.
            playbackProvider.videoAspectRatio?.let { flow ->
                flow.filterNotNull().collect {
                    updateAspectRatio()
                }
            }
        }
    }

    fun updateAspectRatio() {
        // Returns early when there is no provider or the ratio is null, so the last known ratio is
        // kept.
        val newAspectRatio = playbackProvider?.videoAspectRatio?.value ?: return
        if (videoAspectRatio == newAspectRatio) return
        videoAspectRatio = newAspectRatio
        requestLayout()
    }

    private fun attachToPlayer(player: Player) {
        // Re-attaching the same player keeps its listener and surface as they are.
        if (player == this.player) return

        // отвязываемся от предыдущего плеера
        detachPlayer()
        player.addListener(playerListener)
        // скрыт до первого отрендеренного кадра
        visibility = INVISIBLE
        this.player = player
        // If the player lacks COMMAND_SET_VIDEO_SURFACE, surfaceAttached stays false and this
        // internal method can be called again later.
        tryAttachSurfaceToPlayer(player)
        // Picks up a ratio that was already known before this player was attached.
        updateAspectRatio()
    }

    internal fun tryAttachSurfaceToPlayer(player: Player) {
        if (!surfaceAttached && player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
            surfaceAttached = true
            player.setVideoSurfaceView(surfaceView)
        }
    }

    fun detachFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Every step tolerates a null player, so repeated calls are harmless.
     */
    fun detachPlayer() {
        surfaceAttached = false
        player?.removeListener(playerListener)
        player?.clearVideoSurface()
        player = null
    }

    /**
     * @param keepContentOnReattach Оставлять текущий кадр "на диалоге"
     */
    fun reattach(keepContentOnReattach: Boolean = true) {
        // Does nothing unless a surface is currently attached to a player.
        if (player != null && surfaceAttached) {
            if (!keepContentOnReattach) {
                visibility = INVISIBLE
            }

            // The surface is cleared and then set again on the same player, and the flag is false
            // only in between.
            surfaceAttached = false
            player?.clearVideoSurface()
            player?.setVideoSurfaceView(surfaceView)
            surfaceAttached = true
        }
    }

    fun reset() {
        // Only the children are cancelled, so the scope stays usable for a later
        // attachToPlaybackProvider.
        scope.coroutineContext.cancelChildren()
        detachFromParent()
        detachFromPlaybackProvider()
    }

    fun detachFromPlaybackProvider() {
        detachPlayer()
        playbackProvider = null
        attachJob?.cancel()
        aspectRatioJob?.cancel()
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Runs after each draw of the children.
        syncGroup.maybeMarkSyncReadyAndClear()
    }

    fun setOpaque(isOpaque: Boolean) {
        val format = if (isOpaque) {
            PixelFormat.OPAQUE
        } else {
            PixelFormat.TRANSLUCENT
        }
        surfaceView.holder.setFormat(format)
    }

    fun setSecure(isSecure: Boolean) {
        surfaceView.setSecure(isSecure)
    }

    fun setZOrder(zOrder: PlayerSurfaceZOrder) {
        when (zOrder) {
            PlayerSurfaceZOrder.OverOtherWindow -> surfaceView.setZOrderOnTop(true)
            PlayerSurfaceZOrder.UnderOtherWindow -> surfaceView.setZOrderOnTop(false)
            PlayerSurfaceZOrder.MediaOverlay -> surfaceView.setZOrderMediaOverlay(true)
        }
    }

    /**
     * Example: parent gives 1000x1000 and the ratio is 16/9 (about 1.778), so the deformation is
     * 0.778. FIT makes 1000x562 (letterbox) and ZOOM makes 1777x1000. A deformation within ±0.01
     * keeps the first measurement.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val videoAspectRatio = videoAspectRatio
        if (videoAspectRatio <= 0) {
            return
        }
        var width = measuredWidth
        var height = measuredHeight

        val viewAspectRatio = width / height.toFloat()
        // A positive value means the video is wider than the view, and a negative value means it
        // is taller.
        val aspectDeformation = videoAspectRatio / viewAspectRatio - 1

        if (abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            return
        }

        when (resizeMode) {
            PlayerSurfaceResizeMode.RESIZE_MODE_FIT -> {
                if (aspectDeformation > 0) {
                    // Image is wider than the display. Use letter box.
                    height = (width / videoAspectRatio).toInt()
                } else {
                    // Image is taller than the display. Use pillarbox.
                    width = (height * videoAspectRatio).toInt()
                }
            }

            PlayerSurfaceResizeMode.RESIZE_MODE_ZOOM -> {
                if (aspectDeformation > 0) {
                    // Image is wider than the display. Crop horizontally.
                    width = (height * videoAspectRatio).toInt()
                } else {
                    // Image is taller than the display. Crop vertically.
                    height = (width / videoAspectRatio).toInt()
                }
            }

            PlayerSurfaceResizeMode.RESIZE_MODE_FIXED_WIDTH -> {
                height = (width / videoAspectRatio).toInt()
            }

            PlayerSurfaceResizeMode.RESIZE_MODE_FIXED_HEIGHT -> {
                width = (height * videoAspectRatio).toInt()
            }

            // FILL keeps the measured size but still re-measures with EXACTLY specs below.
            PlayerSurfaceResizeMode.RESIZE_MODE_FILL -> {}
        }
        // Re-measures the children with exact specs, so the SurfaceView gets the adjusted size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    private companion object {
        /**
         * `width / height` ratios that differ from the source ratio by no more than this fraction
         * are left as measured.
         */
        const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f
    }
}
