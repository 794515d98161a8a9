/*
 * Holds one of two deferred jobs as a Runnable, the job fixed by which constructor built it; both
 * store their arguments in the same generic fields and run() casts them back. Variant 0 checks
 * that a media session controller may use a player command, asks onPlayerCommandRequest to approve
 * it, and then either sends back an error SessionResult or runs the task. Variant 1 passes its six
 * stored values straight to the static yads.z31.a.
 */
package valvovia;

import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

import java.util.HashMap;

public final class DeferredTaskRunnable implements Runnable {
    public final int variant;
    public final Object receiver;
    public final Object source;
    public final Object payload;
    public final Object callback;
    public final int code;
    public final int sequence;

    /**
     * Here payload holds the session and callback the task; the second constructor puts the map in
     * payload and the listener in callback.
     */
    public DeferredTaskRunnable(androidx.media3.session.j0 handler, MediaSession.ControllerInfo controllerInfo, int command, androidx.media3.session.V session, int sequenceNumber, androidx.media3.session.i0 task) {
        this.variant = 0;
        this.receiver = handler;
        this.source = controllerInfo;
        this.code = command;
        this.payload = session;
        this.sequence = sequenceNumber;
        this.callback = task;
    }

    public DeferredTaskRunnable(yads.z31 owner, String name, int code, int sequence, HashMap values, yads.w41 listener) {
        this.variant = 1;
        this.receiver = owner;
        this.source = name;
        this.code = code;
        this.sequence = sequence;
        this.payload = values;
        this.callback = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                androidx.media3.session.j0 handler = (androidx.media3.session.j0) this.receiver;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.source;
                androidx.media3.session.V session = (androidx.media3.session.V) this.payload;
                androidx.media3.session.i0 task = (androidx.media3.session.i0) this.callback;
                androidx.media3.session.a_2 commandManager = handler.b;
                int command = this.code;
                boolean available = commandManager.m(controllerInfo, command);
                int sequenceNumber = this.sequence;
                // A controller without this command gets SessionResult -4 and no task runs.
                if (!available) {
                    androidx.media3.session.j0.i(session, controllerInfo, sequenceNumber, new SessionResult(-4));
                    return;
                }
                int onPlayerCommandRequest = session.e.onPlayerCommandRequest(session.k, session.A(controllerInfo), command);
                // Any nonzero reply is returned to the controller as the result code and the
                // command stops; only zero lets it go on.
                if (onPlayerCommandRequest != 0) {
                    androidx.media3.session.j0.i(session, controllerInfo, sequenceNumber, new SessionResult(onPlayerCommandRequest));
                    return;
                } else if (command != 27) {
                    // Other commands are not run here; task.d is wrapped in a lambda and handed to
                    // commandManager.b.
                    commandManager.b(controllerInfo, command, () -> task.d(session, controllerInfo, sequenceNumber));
                    return;
                } else {
                    // Command 27 runs at once with the controller set as the current one.
                    session.y = controllerInfo;
                    task.d(session, controllerInfo, sequenceNumber);
                    // Cleared straight after task.d, so y holds the controller only while that
                    // call runs.
                    session.y = null;
                    // Command 27 is still registered with commandManager.b, but with an empty task
                    // since its work is already done.
                    commandManager.b(controllerInfo, command, new EmptyCommandTask());
                    return;
                }
            default:
                // Reached for any variant other than 0; only the second constructor sets 1.
                yads.z31.a((yads.z31) this.receiver, (String) this.source, this.code, this.sequence, (HashMap) this.payload, (yads.w41) this.callback);
                return;
        }
    }
}
