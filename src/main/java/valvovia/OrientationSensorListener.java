/*
 * Turns sensor readings into coarse device orientations for an OrientationHandler. Each reading
 * maps to an index from 0 to 3 using its first two values. Only a change of index triggers a
 * lookup in the handler's orientation map, keyed by the index and by whether display rotation and
 * configuration agree.
 */
package valvovia;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation;
import one.premier.handheld.presentationlayer.fragments.OrientationHandler;

public final class OrientationSensorListener implements SensorEventListener {
    public final OrientationHandler handler;
    public final SensorManager sensorManager;
    /**
     * Starts at -1, which no index equals, so the first usable reading always goes through.
     */
    public int lastOrientation = -1;

    public OrientationSensorListener(OrientationHandler orientationHandler, Context context) {
        this.handler = orientationHandler;
        Object systemService = context.getSystemService("sensor");
        this.sensorManager = (SensorManager) systemService;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        // The second value is checked first: y 8 gives 0, y -8 gives 2, y 3 with x 8 gives 1, and
        // y 3 with x -8 gives 3. A magnitude above 10.7 in y, or in x once y is within 7, drops
        // the reading.
        Integer orientationIndex = Math.abs(y) > 10.7f ? null : y > 7.0f ? Integer.valueOf(0) : y < -7.0f ? Integer.valueOf(2) : Math.abs(x) > 10.7f ? null : x > 7.0f ? Integer.valueOf(1) : x < -7.0f ? Integer.valueOf(3) : null;
        if (orientationIndex == null) {
            return;
        }
        int index = orientationIndex.intValue();
        if (this.lastOrientation != index) {
            // This is saved before the map lookup, so an index with no mapped orientation is not
            // retried until the index changes.
            this.lastOrientation = index;
            OrientationHandler orientationHandler = this.handler;
            int rotation = orientationHandler.getWindowManager().getDefaultDisplay().getRotation();
            boolean rotated = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
            boolean landscape = orientationHandler.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Keys for a display whose natural orientation differs are shifted by 1000
            DeviceOrientation orientation = (DeviceOrientation) OrientationHandler.getORIENTATION_MAP().get(Integer.valueOf(rotated != landscape ? index + 1000 : index));
            if (orientation != null) {
                orientationHandler.updateState(orientation);
            }
        }
    }
}
