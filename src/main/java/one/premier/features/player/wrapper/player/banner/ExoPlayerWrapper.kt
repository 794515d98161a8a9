/*
 * Adapts an ExoPlayer to both the listener-tracking wrapper and PlaybackProvider. The aspect-ratio
 * delegate is attached once at construction, and listeners are recorded and attached together.
 * Release detaches one id's listener or every tracked one, then clears the media items.
 */
package one.premier.features.player.wrapper.player.banner

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import one.premier.features.player.wrapper.player.PlayerWrapper
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.delegates.VideoAspectRatioDelegate

class ExoPlayerWrapper(val exoPlayer: ExoPlayer) : PlayerWrapper(), PlaybackProvider {

    override val player: Player
        get() = exoPlayer

    private val aspectRatioDelegate = VideoAspectRatioDelegate()
    /**
     * Each read builds a new flow holding only Unit, so a collector gets that value and no later
     * updates.
     */
    override val progressStateChanged: Flow<Unit>
        get() = MutableStateFlow(Unit)

    override val videoAspectRatio: StateFlow<Float>
        get() = aspectRatioDelegate.aspectRatioAsStateFlow

    init {
        aspectRatioDelegate.attach(exoPlayer)
    }

    override fun addListener(id: String, listener: Player.Listener) {
        super.addListener(id, listener)
        // The super call records the id and detaches any listener it replaces before this one is
        // attached.
        exoPlayer.addListener(listener)
    }

    override fun stop() {
        exoPlayer.stop()
    }

    override fun release(id: String?) {
        // A given id detaches and forgets only that listener, while null detaches and clears all
        // of them. Media items are cleared either way, but the ExoPlayer itself stays alive.
        if (id != null) {
            currentListeners[id]?.let { listener ->
                exoPlayer.removeListener(listener)
            }
            currentListeners.remove(id)
        } else {
            removeListener {
                exoPlayer.removeListener(it)
            }
        }
        exoPlayer.clearMediaItems()
    }

    /**
     * Like progressStateChanged, every read returns a fresh flow that holds null.
     */
    override val currentPlayerInfo: StateFlow<PlaybackProvider.PlayerInfo?>
        get() = MutableStateFlow(null)
}
