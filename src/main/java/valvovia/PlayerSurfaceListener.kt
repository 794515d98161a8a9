/*
 * Keeps a PlayerSurfaceView in step with its media3 Player. It reattaches the surface when the
 * available commands change. When its option is on, it hides the view on idle, and it shows the
 * view on the first rendered frame. It turns size changes into relayout and aspect ratio updates.
 */
package valvovia

import android.view.View

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import ru.renritec.player.ui.surface.common.PlayerSurfaceView

public class PlayerSurfaceListener(val surfaceView: PlayerSurfaceView) : Player.Listener {

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // If the view has no player, nothing is attached.
        surfaceView.player?.let { player ->
            surfaceView.tryAttachSurfaceToPlayer(player)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // With this option off, state changes never touch visibility, though onRenderedFirstFrame
        // still makes the view visible.
        if (!surfaceView.enableInvisibleBetweenIdleAndRenderedFirstFrame) return
        when (playbackState) {
            Player.STATE_IDLE -> surfaceView.visibility = View.INVISIBLE
            else -> Unit // ignored
        }
    }

    override fun onRenderedFirstFrame() {
        surfaceView.visibility = View.VISIBLE
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // requestLayout is handed to syncGroup.postRegister for the inner surfaceView instead of
        // being called directly.
        surfaceView.syncGroup.postRegister(surfaceView.surfaceView) {
            surfaceView.requestLayout()
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // VideoSize.UNKNOWN is skipped, so the aspect ratio keeps its last known value.
        if (videoSize != VideoSize.UNKNOWN) {
            // The layout is left unchanged while the player is idle
            if (surfaceView.player?.playbackState != Player.STATE_IDLE) {
                surfaceView.updateAspectRatio()
            }
        }
    }
}
