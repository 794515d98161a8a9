package valvovia

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet

// Forwards a MediaMetadata to player listeners (media metadata for kinds 0 and other,
// playlist metadata for kind 1) or, as a Consumer, sets it as a player's playlist metadata.
class MediaMetadataNotifier(
    private val metadata: MediaMetadata,
    private val methodKind: Int,
) : ListenerSet.Event<Player.Listener>, Consumer<PlaylistMetadataPlayer> {
    /**
     * This Consumer path ignores methodKind and always sets playlist metadata.
     */
    override fun accept(player: PlaylistMetadataPlayer) {
        player.setPlaylistMetadata(this.metadata)
    }

    /**
     * Only kind 1 reports playlist metadata; every other kind, negatives included, reports media
     * metadata.
     */
    override fun invoke(listener: Player.Listener) {
        when (this.methodKind) {
            0 -> {
                listener.onMediaMetadataChanged(this.metadata)
            }
            1 -> {
                listener.onPlaylistMetadataChanged(this.metadata)
            }
            else -> {
                listener.onMediaMetadataChanged(this.metadata)
            }
        }
    }
}
