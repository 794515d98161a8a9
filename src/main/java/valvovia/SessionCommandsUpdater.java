/*
 * Carries a new pair of session commands and player commands to a media controller. updateCommands
 * does nothing unless the controller reports it is connected. Otherwise it stores the pair on the
 * controller, recomputes the values that depend on it, and raises each change callback in a fixed
 * order. dispatch instead passes the same pair, with an int, to the session object's f method.
 */
package valvovia;

import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommands;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class SessionCommandsUpdater implements ControllerListener, SessionCommandReceiver {
    public final SessionCommands sessionCommands;
    public final Player.Commands playerCommands;

    public SessionCommandsUpdater(SessionCommands sessionCommands, Player.Commands commands) {
        this.sessionCommands = sessionCommands;
        this.playerCommands = commands;
    }

    @Override
    public void updateCommands(androidx.media3.session.B mediaControllerImpl) {
        if (mediaControllerImpl.isConnected()) {
            boolean equals = Objects.equals(mediaControllerImpl.y, this.playerCommands);
            SessionCommands sessionCommands = this.sessionCommands;
            boolean equals2 = Objects.equals(mediaControllerImpl.x, sessionCommands);
            // Nothing is stored or reported when the player commands (field y) and the session
            // commands (field x) both already equal the new ones.
            if (equals && equals2) {
                return;
            }
            // x is reassigned even when only the player commands differ; in that case it receives
            // an equal value.
            mediaControllerImpl.x = sessionCommands;
            boolean commandsChanged = false;
            // When the player commands changed, A is recomputed from them and z. commandsChanged
            // records whether A actually differs from before, so a new y that leaves A the same
            // raises no command event.
            if (!equals) {
                Player.Commands commands = this.playerCommands;
                mediaControllerImpl.y = commands;
                Player.Commands commands2 = mediaControllerImpl.A;
                Player.Commands intersected = androidx.media3.session.B.v(commands, mediaControllerImpl.z);
                mediaControllerImpl.A = intersected;
                commandsChanged = !Objects.equals(intersected, commands2);
            }
            boolean buttonPreferencesChanged;
            boolean customLayoutChanged;
            // The lists in u and v are rebuilt only when the session commands or A changed. v is
            // built from the new u, so u must be computed first. Each flag compares a new list
            // with the one it replaced.
            if (equals2 && !commandsChanged) {
                buttonPreferencesChanged = false;
                customLayoutChanged = false;
            } else {
                ImmutableList immutableList = mediaControllerImpl.u;
                ImmutableList immutableList2 = mediaControllerImpl.v;
                ImmutableList buttonPreferences = androidx.media3.session.B.T(mediaControllerImpl.t, mediaControllerImpl.s, sessionCommands, mediaControllerImpl.A, mediaControllerImpl.K);
                mediaControllerImpl.u = buttonPreferences;
                ImmutableList customLayout = androidx.media3.session.B.S(buttonPreferences, mediaControllerImpl.s, mediaControllerImpl.K, sessionCommands, mediaControllerImpl.A);
                mediaControllerImpl.v = customLayout;
                buttonPreferencesChanged = !buttonPreferences.equals(immutableList);
                customLayoutChanged = !customLayout.equals(immutableList2);
            }
            // Events go out in this order: the event with code 13 through i.sendEvent, then the
            // session-command callback, the custom-layout callback and the button-preferences
            // callback.
            if (commandsChanged) {
                mediaControllerImpl.i.sendEvent(13, new SessionCommandDispatcher(mediaControllerImpl, 0));
            }
            if (!equals2) {
                MediaController controller = mediaControllerImpl.C();
                controller.getClass();
                // Each callback requires the caller to be on the controller's application looper;
                // checkState throws IllegalStateException otherwise.
                Preconditions.checkState(Looper.myLooper() == controller.getApplicationLooper());
                controller.e.onAvailableSessionCommandsChanged(mediaControllerImpl.C(), sessionCommands);
            }
            if (customLayoutChanged) {
                MediaController controller2 = mediaControllerImpl.C();
                controller2.getClass();
                Preconditions.checkState(Looper.myLooper() == controller2.getApplicationLooper());
                controller2.e.onCustomLayoutChanged(mediaControllerImpl.C(), mediaControllerImpl.v);
            }
            if (buttonPreferencesChanged) {
                MediaController controller3 = mediaControllerImpl.C();
                controller3.getClass();
                Preconditions.checkState(Looper.myLooper() == controller3.getApplicationLooper());
                controller3.e.onMediaButtonPreferencesChanged(mediaControllerImpl.C(), mediaControllerImpl.u);
            }
        }
    }

    @Override
    public void dispatch(androidx.media3.session.Q session, int i) throws RemoteException {
        session.f(i, this.sessionCommands, this.playerCommands);
    }
}
