/*
 * Measures the current window in dp, takes its shorter side and sorts it into a size class, then
 * pairs that class with the orientation. The result is a DeviceScreenConfiguration, and the
 * composition local that carries it throws if it is read without a provider.
 */
package one.premier.ui_core.localcomposition

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

public val LocalDeviceScreenConfiguration: ProvidableCompositionLocal<DeviceScreenConfiguration> =
    compositionLocalOf { error("DeviceConfiguration.Provider is missing") }


@Composable
public fun rememberScreenConfiguration(): DeviceScreenConfiguration {
    val config = LocalConfiguration.current
    val systemUiService = LocalContext.current.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val height: Float
    val width: Float
    // On API 30 and later the window's own bounds are used, and older versions read the deprecated
    // display metrics. Both results are pixels divided by density, so 1080 px at density 2.75
    // gives about 392.7 dp.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = systemUiService.currentWindowMetrics.bounds
        val density = LocalContext.current.resources.displayMetrics.density
        height = bounds.height() / density
        width = bounds.width() / density
    } else {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        systemUiService.defaultDisplay.getMetrics(metrics)
        height = metrics.heightPixels / metrics.density
        width = metrics.widthPixels / metrics.density
    }
    // Keyed on config, so each size is stored once per configuration, and values measured in later
    // recompositions are ignored until the configuration changes. toInt truncates, so 392.7
    // becomes 392.
    val w = remember(config) { mutableStateOf(width.toInt()) }
    val h = remember(config) { mutableStateOf(height.toInt()) }
    // Only landscape maps to Landscape, and every other value, including undefined, falls back to
    // Portrait.
    val orientation = remember(config.orientation) {
        mutableStateOf(
            when (config.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
                }

                else -> DeviceScreenConfiguration.DeviceScreenOrientation.Portrait
            }
        )
    }
    // The shorter side decides the class, so a 392 by 850 dp window uses 392, which is Small.
    val minSide = h.value.coerceAtMost(w.value)
    return DeviceScreenConfiguration(size = deviceScreenSize(minSide), orientation = orientation.value)
}

/**
 * The size class of a screen whose shorter side is minSide dp.
 */
internal fun deviceScreenSize(minSide: Int): DeviceScreenConfiguration.DeviceScreenSize = when {
    // Thresholds are checked from largest down: 800 is Big, exactly 600 is Medium, and 599 is
    // Small.
    minSide >= 1024 -> DeviceScreenConfiguration.DeviceScreenSize.Large
    minSide >= 720 -> DeviceScreenConfiguration.DeviceScreenSize.Big
    minSide >= 600 -> DeviceScreenConfiguration.DeviceScreenSize.Medium
    else -> DeviceScreenConfiguration.DeviceScreenSize.Small
}
