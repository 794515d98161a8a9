/*
 * Reports the screen size in pixels for the ScreenSize parameter, passing the display metrics'
 * width and height to ValueHelpers.concatIntPairs with the arguments "" and "x".
 */
package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.Serializable;

import valvovia.ValueHelpers;

public final class ScreenSizeCollector extends BaseCollector {
    public final Context context;

    public ScreenSizeCollector(Context context) {
        super(zone.bi.mobile.fingerprint.api.ParameterType.ScreenSize);
        this.context = context;
    }

    @Override
    public final Serializable collect() {
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        return ValueHelpers.concatIntPairs(metrics.widthPixels, metrics.heightPixels, "", "x");
    }
}
