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
    // Keyed on the effect, so each rebuilt effect disposes the previous one and is run in its place.
    DisposableEffect(key1 = effect, effect = effect)
}
