package ru.renritec.player.ui.surface.common.composable

import android.view.SurfaceView
import androidx.media3.common.Player
import java.util.HashMap
import ru.renritec.player.ui.surface.common.utils.SharedSurfaceViewFactory

/**
 * Prevent recreation surface view more than once
 */
object SharedPlayerSurfaceViewHolder {

    /**
     * Holds one view per player, shared across compositions, until removeSurface or clear.
     */
    private val surfaces = HashMap<Player, SurfaceView>()

    /**
     * Get created [SurfaceView] for specific [Player] and it can be in another instance of [ComposeView]
     *
     * @param player for what player to get
     * @param sharedSurfaceViewFactory Factory to create `surface` instances
     */
    fun getSurface(player: Player, sharedSurfaceViewFactory: SharedSurfaceViewFactory): SurfaceView =
        surfaces.getOrElse(player) {
            // The factory runs only on a cache miss, so each player gets a new view only after its
            // entry was removed.
            val surfaceView = sharedSurfaceViewFactory.createSurfaceView(player).also { surfaceView ->
                if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    // The old output is cleared before the new view is set. Without the command,
                    // the view is cached but never attached to the player.
                    player.clearVideoSurface()
                    player.setVideoSurfaceView(surfaceView)
                }
            }
            // Registered on each cache miss and removed again once the player becomes idle.
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Drop the cached surface once the player becomes idle
                    if (playbackState == Player.STATE_IDLE) {
                        // Only the map entry goes. The player keeps the view as its output until a
                        // later miss sets a new one.
                        removeSurface(player)
                        player.removeListener(this)
                    }
                }
            }.also { player.addListener(it) }
            // getOrElse does not store the default, so the entry is put explicitly.
            surfaces[player] = surfaceView
            surfaceView
        }

    /**
     * Remove [SurfaceView] from holder
     */
    fun removeSurface(player: Player): SurfaceView? = surfaces.remove(player)

    /**
     * Clear holder from all views in it
     */
    fun clear() = surfaces.clear()
}
