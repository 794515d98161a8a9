/*
 * Runnable that performs one of two actions on a media session controller, chosen by mode. Mode 0
 * passes the controller's J state to N with no bundling exclusions when J is set; every other mode
 * unbinds and clears the o connection if present and then clears c.a.
 */
package valvovia;

import androidx.media3.session.PlayerInfo$BundlingExclusions;

public final class MediaControllerRunnable implements Runnable {
    public final int mode;
    public final androidx.media3.session.B controller;

    public MediaControllerRunnable(androidx.media3.session.B controller, int i) {
        this.mode = i;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int i = this.mode;
        androidx.media3.session.B controller = this.controller;
        switch (i) {
            case 0:
                BundlingState bundlingState = controller.J;
                if (bundlingState != null) {
                    controller.N(bundlingState, PlayerInfo$BundlingExclusions.NONE);
                    return;
                }
                return;
            default:
                androidx.media3.session.A connection = controller.o;
                if (connection != null) {
                    controller.d.unbindService(connection);
                    // Cleared after unbinding so a later run does not unbind the same connection
                    // again.
                    controller.o = null;
                }
                controller.c.a.clear();
                return;
        }
    }
}
