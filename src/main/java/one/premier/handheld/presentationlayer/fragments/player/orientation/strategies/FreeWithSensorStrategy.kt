/*
 * Locks the screen to the orientation the strategy names while still reading the device sensor,
 * and reports settled readings to the store. An OrientationHandler feeds two state holders through
 * LiveData observers, and a disposable effect enables it and later tears it down. Once both states
 * hold a value, an effect keyed on the latest reading waits 800 ms and then dispatches whether the
 * device is held horizontally.
 */
package one.premier.handheld.presentationlayer.fragments.player.orientation.strategies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import gpm.premier.component.presnetationlayer.misc.isTablet
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import gpm.tnt_premier.uikit.presentationlayer.handlers.PortraitReverse
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import one.premier.base.redux.base.LocalStore
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.orientation.strategy.OrientationStrategy
import one.premier.features.player.orientation.strategy.sensor.FreeWithSensorStrategyPatch
import one.premier.features.player.requestOrientation
import one.premier.handheld.presentationlayer.fragments.OrientationHandler

@Composable
fun FreeWithSensorStrategy(strategy: OrientationStrategy.FreeWithSensor) {
    val store = LocalStore.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Set from handler.orientation; here it only gates the dispatch below by being non-null.
    val currentDeviceOrientation = remember { mutableStateOf<DeviceOrientation?>(null) }
    // Set from handler.currentOrientation; each new value restarts the delayed dispatch effect.
    val delayedDeviceOrientation = remember { mutableStateOf<DeviceOrientation?>(null) }

    DisposableEffect(Unit) {
        val handler = OrientationHandler(context)
        // The observer writes through a WeakReference, so the write is skipped once the state
        // object has been collected.
        val refCurrent = WeakReference(currentDeviceOrientation)
        handler.orientation.observe(lifecycleOwner) { orientation ->
            refCurrent.get()?.value = orientation
        }
        val refLatest = WeakReference(delayedDeviceOrientation)
        handler.currentOrientation.observe(lifecycleOwner) { orientation ->
            refLatest.get()?.value = orientation
        }

        handler.setEnabled(true)

        // Stops sensor readings and drops both observers when this composable leaves; otherwise
        // the observers would stay attached to the lifecycle owner.
        onDispose {
            handler.setEnabled(false)
            handler.orientation.removeObservers(lifecycleOwner)
            handler.currentOrientation.removeObservers(lifecycleOwner)
        }
    }

    val orientationStrategy = when {
        strategy.landscape -> PlayerOrientationStrategy.LandscapeLocked
        else -> PlayerOrientationStrategy.PortraitLocked
    }

    // Re-runs only when the landscape flag changes, requesting the matching locked orientation.
    LaunchedEffect(orientationStrategy) { context.requestOrientation(orientationStrategy) }
    val delayDispatcher = delayedDeviceOrientation.value
    val currentOrientation = currentDeviceOrientation.value
    if (delayDispatcher != null && currentOrientation != null) {
        val dispatcher = store
        // A newer reading within 800 ms cancels the pending dispatch, so turning through portrait
        // into landscape sends only the landscape value.
        LaunchedEffect(delayDispatcher) {
            // Phones ignore reverse portrait
            if (!context.isTablet() && delayDispatcher is PortraitReverse) {
                return@LaunchedEffect
            }

            delay(timeMillis = 800)
            // Sends true for any reading that is not vertical.
            FreeWithSensorStrategyPatch.SensorDataChanged(!delayDispatcher.isVertical).dispatchTo(dispatcher)
        }
    }
}
