/*
 * Bridges Compose with player orientation and system-bar control. It reports whether the current
 * configuration is landscape and forwards orientation and bar requests to Context extensions. It
 * also reads the display size in pixels.
 */
package one.premier.features.player.orientation

import android.content.Context
import android.content.res.Configuration
import android.util.Size

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.requestOrientation
import one.premier.features.player.requestSystemBars

@Composable
fun ObserveConfigurationOrientation(
    onConfigurationOrientationChanged: (Boolean) -> Unit,
) {
    val orientation = LocalConfiguration.current.orientation
    // Portrait and undefined orientations both report false. Reading LocalConfiguration recomposes
    // this function on configuration changes, and the callback runs on every composition, so it
    // can repeat the same value.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    onConfigurationOrientationChanged(isLandscape)
}

@Composable
fun RequestOrientation(strategy: PlayerOrientationStrategy) {
    LocalContext.current.requestOrientation(strategy)
}

@Composable
fun RequestSystemBars(isVisible: Boolean) {
    LocalContext.current.requestSystemBars(isVisible)
}

fun getScreenSize(context: Context) = context.resources.displayMetrics.run {
    Size(widthPixels, heightPixels)
}
