/*
 * Adapts a player to ListenerSet's iteration-finished callback, calling each listener's onEvents
 * with a player and a Player.Events built from the gathered flags. playerType, fixed at
 * construction, decides how the stored object is cast and what is passed as the player.
 */
package valvovia;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerEventsNotifier implements ListenerSet.IterationFinishedEvent {
    public final int playerType;
    public final Object player;

    public PlayerEventsNotifier(Object player, int playerType) {
        this.playerType = playerType;
        this.player = player;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listenerObject, FlagSet flagSet) {
        int type = this.playerType;
        Object target = this.player;
        switch (type) {
            case 0:
                // For type 0 the listener gets the result of x() on the controller, not the stored
                // object itself.
                androidx.media3.session.D controller = (androidx.media3.session.D) target;
                ((Player.Listener) listenerObject).onEvents(controller.x(), new Player.Events(flagSet));
                return;
            case 1:
                RemoteCastPlayer remoteCastPlayer = (RemoteCastPlayer) target;
                Player.Listener castListener = (Player.Listener) listenerObject;
                DeviceInfo deviceInfo = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY;
                // getClass() throws NullPointerException when the player is null, before the
                // listener is called.
                remoteCastPlayer.getClass();
                castListener.onEvents(remoteCastPlayer, new Player.Events(flagSet));
                return;
            default:
                // Any type other than 0 and 1 treats the stored object as a SimpleBasePlayer;
                // another class fails the cast.
                SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) target;
                Player.Listener listener = (Player.Listener) listenerObject;
                simpleBasePlayer.getClass();
                listener.onEvents(simpleBasePlayer, new Player.Events(flagSet));
                return;
        }
    }
}
