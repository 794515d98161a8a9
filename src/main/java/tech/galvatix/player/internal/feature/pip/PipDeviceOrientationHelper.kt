package tech.galvatix.player.internal.feature.pip

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import java.lang.ref.WeakReference

/**
 * While enabled (the player is in picture-in-picture), the listener keeps the activity's requested
 * orientation in step with the device, so the activity comes back from PiP the way the device is
 * held. The activity is held weakly.
 */
internal object PipDeviceOrientationHelper {

    fun getDeviceOrientationListener(activity: Activity?): OrientationEventListener {
        val activityRef = WeakReference(activity)
        return object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return
                val requested = when (orientation) {
                    in 45 until 135 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    in 135 until 225 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    in 225 until 315 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                activityRef.get()?.let { if (it.requestedOrientation != requested) it.requestedOrientation = requested }
            }
        }
    }
}
