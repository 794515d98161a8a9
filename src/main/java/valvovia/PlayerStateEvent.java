/*
 * Listener-set event on an ExoPlayerImpl: mode 0 passes the player's a0 field to
 * onPlaylistMetadataChanged, and any other mode passes its Y field to onAvailableCommandsChanged.
 */
package valvovia;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int mode;

    public PlayerStateEvent(androidx.media3.exoplayer.ExoPlayerImpl player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    public final androidx.media3.exoplayer.ExoPlayerImpl player;

    @Override
    public final void invoke(Object listener) {
        // Fields are read each time a listener is invoked, not when the event is built.
        switch (this.mode) {
            default:
                ((Player.Listener)listener).onAvailableCommandsChanged(player.Y);
                break;
            case 0:
                ((Player.Listener)listener).onPlaylistMetadataChanged(player.a0);
        }
    }
}
