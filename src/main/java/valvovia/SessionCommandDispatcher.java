/*
 * Maps an integer kind to one media session action for a B owner. As a ListenerSet.Event, it
 * notifies Player.Listener instances through onAvailableCommandsChanged using the owner's A value.
 * As a SessionCommandCallback, dispatch calls the matching IMediaSession method with the owner's c
 * value and the given integer.
 */
package valvovia;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.B;
import androidx.media3.session.E;
import androidx.media3.session.IMediaSession;

import com.google.common.base.Preconditions;

public final class SessionCommandDispatcher implements ListenerSet.Event, SessionCommandCallback {
    /**
     * Kinds 2 to 15 each select one session call in dispatch. Any other value, including 0 and 1,
     * reaches the decreaseDeviceVolume default there, while invoke behaves the same for every
     * kind.
     */
    public final int kind;
    public final B controller;

    public SessionCommandDispatcher(B controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).onAvailableCommandsChanged(this.controller.A);
                return;
            default:
                ((Player.Listener) listener).onAvailableCommandsChanged(this.controller.A);
                return;
        }
    }

    @Override
    public void dispatch(IMediaSession session, int i) throws RemoteException {
        switch (this.kind) {
            case 2:
                session.seekForward(this.controller.c, i);
                return;
            case 3:
                session.seekToDefaultPosition(this.controller.c, i);
                return;
            case 4:
                session.seekToPrevious(this.controller.c, i);
                return;
            case 5:
                session.clearMediaItems(this.controller.c, i);
                return;
            case 6:
                session.seekToPreviousMediaItem(this.controller.c, i);
                return;
            case 7:
                session.seekBack(this.controller.c, i);
                return;
            case 8:
                session.pause(this.controller.c, i);
                return;
            case 9:
                session.increaseDeviceVolume(this.controller.c, i);
                return;
            case 10:
                session.play(this.controller.c, i);
                return;
            case 11:
                session.stop(this.controller.c, i);
                return;
            case 12:
                session.prepare(this.controller.c, i);
                return;
            case 13:
                session.seekToNext(this.controller.c, i);
                return;
            case 14:
                B owner = this.controller;
                E caller = owner.c;
                // Older sessions have no mute command, so fall back to volume 0
                if (Preconditions.checkNotNull(owner.n).getInterfaceVersion() >= 6) {
                    session.mute(caller, i);
                    return;
                } else {
                    session.setVolume(caller, i, 0.0F);
                    return;
                }
            case 15:
                session.seekToNextMediaItem(this.controller.c, i);
                return;
            // Reached by kinds 0 and 1 and by any value below 2 or above 15.
            default:
                session.decreaseDeviceVolume(this.controller.c, i);
                return;
        }
    }
}
