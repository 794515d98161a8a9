/*
 * Handles one incoming controller connection to a media session service: it drops the caller from
 * the stub's c set, builds the controller's info from the connection data, asks the service for a
 * session and, on success, adds that session and hands it the caller. Every other outcome ends
 * with the caller being notified of a disconnect.
 */
package valvovia;

import androidx.media3.common.util.Log;
import androidx.media3.session.IMediaController;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.legacy.MediaSessionManager;

import java.util.Set;

public final class SessionConnectTask implements Runnable {
    public final MediaSessionManager.RemoteUserInfo userInfo;
    public final ConnectionInfo connection;
    public final boolean trusted;
    public final androidx.media3.session.b0 stub;
    public final IMediaController caller;

    public SessionConnectTask(androidx.media3.session.b0 b0Var, IMediaController iMediaController, MediaSessionManager.RemoteUserInfo remoteUserInfo, ConnectionInfo connectionInfo, boolean z) {
        this.stub = b0Var;
        this.caller = iMediaController;
        this.userInfo = remoteUserInfo;
        this.connection = connectionInfo;
        this.trusted = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.media3.session.b0 b0Var = this.stub;
        MediaSessionManager.RemoteUserInfo remoteUserInfo = this.userInfo;
        ConnectionInfo connectionInfo = this.connection;
        boolean z = this.trusted;
        Set set = b0Var.c;
        IMediaController iMediaController = this.caller;
        // Removal comes first, so the caller leaves that set whether or not the connection
        // succeeds.
        set.remove(iMediaController);
        try {
            try {
                MediaSessionService mediaSessionService = (MediaSessionService) b0Var.a.get();
                // If the service read from the stub is null, no session is requested and the
                // caller is disconnected.
                if (mediaSessionService != null) {
                    MediaSession.ControllerInfo controllerInfo = new MediaSession.ControllerInfo(remoteUserInfo, connectionInfo.libraryVersion, connectionInfo.interfaceVersion, z, new androidx.media3.session.d0(iMediaController, connectionInfo.interfaceVersion), connectionInfo.connectionHints, connectionInfo.maxCommandsForMediaItems, true);
                    MediaSession onGetSession = mediaSessionService.onGetSession(controllerInfo);
                    // A null from onGetSession leads to the disconnect below.
                    if (onGetSession != null) {
                        mediaSessionService.addSession(onGetSession);
                        onGetSession.a.g.a(iMediaController, controllerInfo);
                        // connected: the caller is not told about a disconnect
                        return;
                    }
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, then fall through to the disconnect.
                Log.w("MSessionService", "Failed to add a session to session service", e);
            }
        } catch (Throwable th) {
            // Throwables that escape, such as Errors, still notify the caller before propagating.
            SessionUtil.notifyDisconnected(iMediaController);
            throw th;
        }
        SessionUtil.notifyDisconnected(iMediaController);
    }
}
