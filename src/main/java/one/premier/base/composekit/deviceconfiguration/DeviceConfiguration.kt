/*
 * Works out the window size in dp and the orientation while composing, and sorts the size into a
 * bucket by its shorter side. It also declares a composition local for passing the result down the
 * tree. rememberScreenConfiguration reads pixel bounds from WindowManager (window metrics on API
 * 30+, default display metrics before), divides by density to get dp, caches the values keyed on
 * the configuration, and hands them to getScreenSize.
 */
package one.premier.base.composekit.deviceconfiguration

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

@Composable
fun rememberScreenConfiguration(): DeviceScreenConfiguration {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val windowSizeDp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds
        val density = context.resources.displayMetrics.density
        val height = bounds.height() / density
        val width = bounds.width() / density
        width to height
    } else run {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.run {
            val screenHeightDp = heightPixels / density
            val screenWidthDp = widthPixels / density
            screenHeightDp to screenWidthDp
        }
    }

    // Keyed on configuration, so the stored value is refreshed only when the Configuration object
    // changes; other recompositions keep it. toInt drops fractional dp.
    val screenWidthDp = remember(configuration) { mutableStateOf(windowSizeDp.first.toInt()) }
    val screenHeightDp = remember(configuration) { mutableStateOf(windowSizeDp.second.toInt()) }

    // Any orientation other than landscape, including undefined, is reported as Portrait.
    val orientation = remember(configuration.orientation) {
        mutableStateOf(
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
            } else {
                DeviceScreenConfiguration.DeviceScreenOrientation.Portrait
            }
        )
    }

    return DeviceScreenConfiguration(
        getScreenSize(
            height = screenHeightDp.value,
            width = screenWidthDp.value
        ),
        orientation.value
    )
}

val localDeviceScreenConfiguration: ProvidableCompositionLocal<DeviceScreenConfiguration> = compositionLocalOf {
    // Reading this local with no provider above it throws IllegalStateException, so a provider
    // must be set before any reader.
    error("no_local")
}

fun getScreenSize(height: Int, width: Int) : DeviceScreenConfiguration.DeviceScreenSize {
    // Only the shorter side counts, so rotation keeps the bucket; thresholds are inclusive, e.g.
    // 411x891 gives Small, 600x960 Medium, 800x1280 Big.
    val min = minOf(height, width)
    return when {
        min >= 1024 -> DeviceScreenConfiguration.DeviceScreenSize.Large
        min >= 720 -> DeviceScreenConfiguration.DeviceScreenSize.Big
        min >= 600 -> DeviceScreenConfiguration.DeviceScreenSize.Medium
        else -> DeviceScreenConfiguration.DeviceScreenSize.Small
    }
}
