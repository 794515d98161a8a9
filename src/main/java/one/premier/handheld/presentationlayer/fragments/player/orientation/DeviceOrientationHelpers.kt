package one.premier.handheld.presentationlayer.fragments.player.orientation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

import valvovia.ObserveDeviceOrientationEffect

@Composable
internal fun ObserveDeviceOrientation(
    onDeviceOrientationChanged: (isPortrait: Boolean) -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    // A new effect is built whenever the context, lifecycle owner or callback changes.
    val effect = remember(context, lifecycle, onDeviceOrientationChanged) {
        ObserveDeviceOrientationEffect(
            context = context,
            lifecycleOwner = lifecycle,
            onDeviceOrientationChanged = onDeviceOrientationChanged
        )
    }
    // The Unit key runs the effect once on entering composition; later rebuilt effects are not run
    // until it leaves and re-enters.
    DisposableEffect(key1 = Unit, effect = effect)
}
