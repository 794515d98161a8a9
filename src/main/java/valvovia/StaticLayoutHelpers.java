/*
 * Calls setUseBoundsForWidth(false) on the given StaticLayout.Builder and keeps no state.
 */
package valvovia;

import android.text.StaticLayout;

public abstract class StaticLayoutHelpers {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
