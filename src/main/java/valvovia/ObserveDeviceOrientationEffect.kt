package valvovia

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import one.premier.handheld.presentationlayer.fragments.OrientationHandler
import one.premier.handheld.presentationlayer.fragments.player.orientation.ObserveDeviceOrientationDisposable

/**
 * Effect body of ObserveDeviceOrientation: each run makes its own OrientationHandler, reports every
 * orientation it publishes as isPortrait (DeviceOrientation.isVertical) while lifecycleOwner is
 * active, and turns the sensor on; the returned handle turns it off again.
 */
class ObserveDeviceOrientationEffect(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val onDeviceOrientationChanged: (isPortrait: Boolean) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val orientationHandler = OrientationHandler(context)
        orientationHandler.state().observe(lifecycleOwner) { orientation ->
            onDeviceOrientationChanged(orientation.isVertical)
        }
        orientationHandler.setEnabled(true)
        return ObserveDeviceOrientationDisposable(orientationHandler)
    }
}
