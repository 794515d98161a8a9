/*
 * Tracks device orientation from the accelerometer and publishes it as LiveData. An
 * OrientationSensorListener built from this handler and the context supplies the SensorManager,
 * and setEnabled registers or unregisters that listener. updateState posts values that observers
 * of state() receive. The companion maps a Surface rotation plus a flag to a DeviceOrientation.
 * The flag shifts the key and swaps portrait and landscape.
 */
package one.premier.handheld.presentationlayer.fragments

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import android.view.Surface
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import gpm.tnt_premier.uikit.presentationlayer.handlers.Landscape
import gpm.tnt_premier.uikit.presentationlayer.handlers.LandscapeReverse
import gpm.tnt_premier.uikit.presentationlayer.handlers.Portrait
import gpm.tnt_premier.uikit.presentationlayer.handlers.PortraitReverse
import valvovia.OrientationSensorListener

class OrientationHandler(
    context: Context,
    private val checkSystemAutoRotation: Boolean = true
) {

    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val resources = context.resources
    private val contentResolver = context.contentResolver

    /**
     * Receives this handler, so the listener can call back into updateState.
     */
    private val sensorListener = OrientationSensorListener(this, context)

    fun setEnabled(enabled: Boolean) {
        val sensorManager = sensorListener.sensorManager
        when (enabled) {
            true -> {
                val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            false -> {
                // Removes the listener from every sensor it was registered for.
                sensorManager.unregisterListener(sensorListener)
            }
        }
    }

    private val orientationLiveData = MutableLiveData<DeviceOrientation>()

    fun state(): LiveData<DeviceOrientation> = orientationLiveData

    // Publishes only while system auto-rotation is on, unless that check is disabled
    fun updateState(orientation: DeviceOrientation) {
        // If the setting cannot be read, the value counts as 0, so with the check on nothing is
        // posted.
        val autoRotation = runCatching {
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        }.getOrDefault(0)
        if (autoRotation != 0 || !checkSystemAutoRotation) {
            // postValue allows calls from any thread; when several posts come quickly, observers
            // may see only the latest.
            orientationLiveData.postValue(orientation)
        }
    }

    companion object {
        /**
         * Keeps flagged keys apart from the Surface rotation constants, which lie between 0 and 3.
         */
        private const val ORIENTATION_SHIFT = 1000

        /**
         * linkedMapOf keeps insertion order, so iteration yields the four unflagged keys first.
         * Each flagged key maps its rotation to the orientation a quarter turn away, so ROTATION_0
         * with the flag gives Landscape.
         */
        @JvmStatic
        val ORIENTATION_MAP: Map<Int, DeviceOrientation> = linkedMapOf(
            calculateOrientationKey(Surface.ROTATION_0, false) to Portrait,
            calculateOrientationKey(Surface.ROTATION_180, false) to PortraitReverse,
            calculateOrientationKey(Surface.ROTATION_90, false) to Landscape,
            calculateOrientationKey(Surface.ROTATION_270, false) to LandscapeReverse,
            calculateOrientationKey(Surface.ROTATION_0, true) to Landscape,
            calculateOrientationKey(Surface.ROTATION_180, true) to LandscapeReverse,
            calculateOrientationKey(Surface.ROTATION_90, true) to PortraitReverse,
            calculateOrientationKey(Surface.ROTATION_270, true) to Portrait
        )

        /**
         * Example: ROTATION_90 (1) with additional true gives 1001, and without it gives 1.
         */
        @JvmStatic
        fun calculateOrientationKey(orientation: Int, additional: Boolean) =
            orientation.let { orientation -> if (additional) orientation + ORIENTATION_SHIFT else orientation }
    }
}
