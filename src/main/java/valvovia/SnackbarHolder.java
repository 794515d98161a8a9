/*
 * Wraps one transient bottom bar reference so it can be passed around as a single object.
 */
package valvovia;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHolder {

    public final BaseTransientBottomBar snackbar;

    public SnackbarHolder(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
}
