/*
 * Runs one of three deferred actions on the session object, chosen by mode. Mode 0 passes the
 * object to the static V.a. Mode 1 removes its listener w from u. Any other mode calls b on the
 * service held by its service holder, passing the session k and false.
 */
package valvovia;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.U;
import androidx.media3.session.V;

public final class MediaSessionTask implements Runnable {
    public final int mode;

    public final V sessionImpl;

    public MediaSessionTask(V v, int i) {
        this.mode = i;
        this.sessionImpl = v;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        V v = this.sessionImpl;
        switch (i) {
            case 0:
                V.a(v);
                break;
            case 1:
                U u = v.w;
                // removeListener is called only when w is set, so a missing listener makes mode 1
                // do nothing.
                if (u != null) {
                    v.u.removeListener(u);
                    break;
                }
                break;
            default:
                ServiceHolder serviceHolder = v.x;
                // With no service holder the task does nothing. The holder's service must be a
                // MediaSessionService, or the cast throws.
                if (serviceHolder != null) {
                    MediaSession session = v.k;
                    ((MediaSessionService) serviceHolder.service).b(session, false);
                    break;
                }
                break;
        }
    }
}
