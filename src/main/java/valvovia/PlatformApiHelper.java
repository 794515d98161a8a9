/*
 * Static one-call wrappers around Android framework APIs for media route discovery, process exit
 * history, window insets and system bar appearance. Each method forwards its argument to a single
 * platform call, sometimes adding fixed extra arguments.
 */
package valvovia;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class PlatformApiHelper {
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(ImmutableList types) {
        // The false argument turns off active scanning for the given route types.
        return new RouteDiscoveryPreference.Builder(types, false);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maxNum 0 request the calling package's exit records for all
        // processes, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noop() {
    }

    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance changes only the bits named in the mask. Appearance 0 with mask
        // 8 therefore clears that one bit, and the three sibling methods set or clear their bit
        // the same way.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
