/*
 * Configures a PlayerSurfaceView that arrives typed as Any. It attaches the view to
 * playbackProvider, then applies z-order, opacity, security, resize mode and the two surface
 * flags. Both variant branches run the same steps in the same order, so variant does not change
 * the result.
 */
package valvovia

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.surface.common.PlayerSurfaceView
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceResizeMode
import ru.renritec.player.ui.surface.common.api.PlayerSurfaceZOrder

class PlayerSurfaceConfigurator(
    private val playbackProvider: PlaybackProvider,
    private val zOrder: PlayerSurfaceZOrder,
    private val opaque: Boolean,
    private val secure: Boolean,
    private val resizeMode: PlayerSurfaceResizeMode,
    private val composeSurfaceSyncWorkaround: Boolean,
    private val invisibleBetweenIdleAndFirstFrame: Boolean,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        // Any argument that is not a PlayerSurfaceView makes this cast throw ClassCastException
        // before any setting is applied.
        val surfaceView = view as PlayerSurfaceView
        when (variant) {
            0 -> {
                surfaceView.attachToPlaybackProvider(playbackProvider)
                surfaceView.setZOrder(zOrder)
                surfaceView.setOpaque(opaque)
                surfaceView.setSecure(secure)
                // Resize mode and the two flags are assigned as properties, while z-order, opacity
                // and security go through setter calls.
                surfaceView.resizeMode = resizeMode
                surfaceView.enableComposeSurfaceSyncWorkaround = composeSurfaceSyncWorkaround
                surfaceView.enableInvisibleBetweenIdleAndRenderedFirstFrame = invisibleBetweenIdleAndFirstFrame
            }
            else -> {
                surfaceView.attachToPlaybackProvider(playbackProvider)
                surfaceView.setZOrder(zOrder)
                surfaceView.setOpaque(opaque)
                surfaceView.setSecure(secure)
                surfaceView.resizeMode = resizeMode
                surfaceView.enableComposeSurfaceSyncWorkaround = composeSurfaceSyncWorkaround
                surfaceView.enableInvisibleBetweenIdleAndRenderedFirstFrame = invisibleBetweenIdleAndFirstFrame
            }
        }
        return Unit
    }
}
