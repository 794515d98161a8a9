package androidx.appcompat.app;

import android.app.Activity;

/**
 * The app's shrunk name for AppCompatDelegateImpl; u() is its back handling, which the library
 * keeps package-private.
 */
public class d_2 extends AppCompatDelegateImpl {
    d_2(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    /**
     * True when the delegate consumed the back press (closed an action mode or a panel).
     */
    public boolean u() {
        return onBackPressed();
    }
}
