/*
 * Carries a session extras Bundle to a media controller. applyToController installs the bundle and
 * notifies the controller's listener, and send forwards it with an index through q.e. On apply,
 * the old lists in u and v are kept and both lists are rebuilt with the new bundle. Equality
 * checks between old and new lists then decide which change callbacks fire.
 */
package valvovia;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.session.MediaController;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class ControllerListenerTask implements ControllerListener, SessionCommandReceiver {
    public final int type;
    public final Bundle extras;

    public ControllerListenerTask(int i, Bundle bundle) {
        this.type = i;
        this.extras = bundle;
    }

    @Override
    public void applyToController(androidx.media3.session.B mediaControllerImpl) {
        if (mediaControllerImpl.isConnected()) {
            // These snapshots are taken before rebuilding and are compared against the rebuilt
            // lists below.
            ImmutableList immutableList = mediaControllerImpl.u;
            ImmutableList immutableList2 = mediaControllerImpl.v;
            Bundle bundle = this.extras;
            mediaControllerImpl.K = bundle;
            // u is assigned inside the argument list because B.S takes the freshly built u, so the
            // order of these two computations matters.
            mediaControllerImpl.v = androidx.media3.session.B.S(mediaControllerImpl.u = androidx.media3.session.B.T(mediaControllerImpl.t, mediaControllerImpl.s, mediaControllerImpl.x, mediaControllerImpl.A, bundle), mediaControllerImpl.s, mediaControllerImpl.K, mediaControllerImpl.x, mediaControllerImpl.A);
            boolean preferencesEqual = mediaControllerImpl.u.equals(immutableList);
            boolean customLayoutEqual = mediaControllerImpl.v.equals(immutableList2);
            MediaController controller = mediaControllerImpl.C();
            controller.getClass();
            // Listener calls must happen on the controller's application looper; on any other
            // thread this throws IllegalStateException.
            Preconditions.checkState(Looper.myLooper() == controller.getApplicationLooper());
            MediaController.Listener listener = controller.e;
            // onExtrasChanged fires on every apply, while the other two callbacks fire only when
            // their list actually changed.
            listener.onExtrasChanged(mediaControllerImpl.C(), bundle);
            if (!customLayoutEqual) {
                listener.onCustomLayoutChanged(mediaControllerImpl.C(), mediaControllerImpl.v);
            }
            if (preferencesEqual) {
                return;
            }
            listener.onMediaButtonPreferencesChanged(mediaControllerImpl.C(), mediaControllerImpl.u);
        }
    }

    @Override
    public void send(androidx.media3.session.Q q, int i) throws RemoteException {
        switch (this.type) {
            case 1:
                q.e(i, this.extras);
                break;
            default:
                q.e(i, this.extras);
                break;
        }
    }
}
