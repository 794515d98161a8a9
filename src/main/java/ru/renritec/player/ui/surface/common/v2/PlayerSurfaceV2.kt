/*
 * Renders a player's video into a SurfaceView or TextureView inside an aspect-ratio layout, sized
 * by the resize mode against the aspect ratio collected from the playback provider. The player is
 * read through rememberUpdatedState, so the attach lambdas always use the latest player when a
 * view update runs. For SurfaceView, each update also registers the view with a surface sync
 * group. Each draw of the container lets that group mark sync ready before its content is drawn.
 * The container adds a background and an optional indication-free click, and hides itself with
 * zero alpha.
 */
package ru.renritec.player.ui.surface.common.v2

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.surface.common.utils.conditionClickableWithoutIndication
import ru.renritec.player.ui.surface.common.v2.internal.AspectRatioLayout
import ru.renritec.player.ui.surface.common.v2.internal.rememberSurfaceSyncGroupCompat

@Composable
@Deprecated(message = "Use [PlayerSurface] or [SharedPlayerSurface]")
fun PlayerSurfaceV2(
    modifier: Modifier = Modifier,
    playbackProvider: PlaybackProvider,
    mode: PlayerSurfaceV2ResizeMode = PlayerSurfaceV2ResizeMode.FIT,
    type: PlayerSurfaceV2Type = PlayerSurfaceV2Type.SURFACE_VIEW,
    isVisible: Boolean = true,
    backgroundColor: Color = Color.Black,
    useSurfaceSyncGroup: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val player by rememberUpdatedState(playbackProvider.player)
    val videoAspectRatio by playbackProvider.videoAspectRatio.collectAsState()

    val surfaceSyncGroup = rememberSurfaceSyncGroupCompat(useSurfaceSyncGroup)
    // A null player leaves the view unattached.
    val attachSurfaceView: (SurfaceView) -> Unit = { player?.setVideoSurfaceView(it) }
    val attachTextureView: (TextureView) -> Unit = { player?.setVideoTextureView(it) }
    // Views other than SurfaceView or TextureView are ignored.
    val attachView: (View) -> Unit = { view ->
        when (view) {
            is SurfaceView -> attachSurfaceView(view)
            is TextureView -> attachTextureView(view)
        }
    }
    AspectRatioLayout(
        modifier = modifier
            .background(color = backgroundColor)
            .conditionClickableWithoutIndication(onClick = onClick)
            .composed {
                // Alpha 0 hides the content while it stays in composition and layout, so the
                // hosted view is kept.
                if (isVisible) Modifier else Modifier.alpha(0f)
            }
            .fillMaxSize()
            .drawWithContent {
                // Runs on every draw pass, before the child content is drawn.
                surfaceSyncGroup.maybeMarkSyncReadyAndClear()
                drawContent()
            },
        aspectRatio = videoAspectRatio,
        resizeMode = mode,
    ) {
        when (type) {
            PlayerSurfaceV2Type.SURFACE_VIEW -> AndroidView(
                factory = { context -> SurfaceView(context) },
                update = { view ->
                    // Redraw is deferred until the surface sync group is ready (the group invalidates the view)
                    surfaceSyncGroup.postRegister(view)
                    attachView(view)
                },
            )

            // TextureView skips the sync group, so each update only attaches the view to the
            // player.
            PlayerSurfaceV2Type.TEXTURE_VIEW -> AndroidView(
                factory = { context -> TextureView(context) },
                update = attachView,
            )
        }
    }
}
