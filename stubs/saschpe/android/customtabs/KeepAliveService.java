// Stand-in for the outside library android-customtabs (saschpe.android:customtabs), which no
// registry serves: only the members this project calls.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** Bound by the browser to keep the app's process alive while a Custom Tab is open. */
public class KeepAliveService extends Service {
    private static final Binder BINDER = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }
}
