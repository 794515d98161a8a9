/*
 * Pairs a kind code with a boolean for a media session controller, serving both as a command sent
 * to the session and as a player listener event; kind picks the call that receives the boolean.
 */
package valvovia;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.IMediaSession;

public final class SessionCommandDispatcher2 implements ListenerSet.Event, SessionCommandCallback {
    public final int kind;
    public final androidx.media3.session.B controller;
    public final boolean value;

    public SessionCommandDispatcher2(androidx.media3.session.B controller, boolean z, int i) {
        this.kind = i;
        this.controller = controller;
        this.value = z;
    }

    @Override // valvovia.SessionCommandCallback
    public final void dispatchToSession(IMediaSession iMediaSession, int i) throws RemoteException {
        // Kind 1 sends shuffle mode, kind 2 device mute, and any other kind play-when-ready, each
        // with the controller's c and the given int.
        switch (this.kind) {
            case 1:
                iMediaSession.setShuffleModeEnabled(this.controller.c, i, this.value);
                break;
            case 2:
                iMediaSession.setDeviceMuted(this.controller.c, i, this.value);
                break;
            default:
                iMediaSession.setPlayWhenReady(this.controller.c, i, this.value);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Player.Listener listener = (Player.Listener) obj;
        // Every kind, default and 1 alike, reports the controller's q.t as the volume, with the
        // boolean as the muted flag.
        switch (i) {
            default:
                listener.onDeviceVolumeChanged(this.controller.q.t, this.value);
                return;
            case 1:
                listener.onDeviceVolumeChanged(this.controller.q.t, this.value);
                return;
        }
    }
}
