/*
 * Static helpers for view lookup in a window and a zzid on the main looper.
 */
package valvovia;

import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.pal.zzagb;
import com.google.android.gms.internal.pal.zzid;

public abstract class WindowViewHelper implements zzagb {
    public static View findRequiredView(Window view, int id) {
        // requireViewById throws rather than returning null when no view has this id.
        return view.requireViewById(id);
    }

    public static final zzid createMainHandler() {
        return new zzid(Looper.getMainLooper());
    }
}
