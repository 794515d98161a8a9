/*
 * Listens for FirebaseApp moving between background and foreground. Returning to the foreground
 * registers a heartbeat on the controller obtained from h. The background branch only reads a
 * constant and calls getClass on app, which throws if app is null.
 */
package valvovia;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class AppBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {

    public final FirebaseApp app;

    public AppBackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override // com.google.firebase.FirebaseApp.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        if (background) {
            String unused = FirebaseApp.DEFAULT_APP_NAME;
            this.app.getClass();
        } else {
            ((DefaultHeartBeatController) this.app.h.get()).registerHeartBeat();
        }
    }
}
