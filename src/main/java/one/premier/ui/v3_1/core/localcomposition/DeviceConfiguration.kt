/*
 * Works out a coarse screen size class and an orientation for the current window, and declares a
 * composition local for passing the result down the tree. rememberScreenConfiguration reads the
 * window size in dp, sorts the smaller side into a size bucket and maps the configuration
 * orientation to a two-value enum.
 */
package one.premier.ui.v3_1.core.localcomposition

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
import kotlin.math.min
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Reading this local without a provider above it throws IllegalStateException, so a provider must
 * wrap every composable that reads it.
 */
val LocalDeviceScreenConfiguration: ProvidableCompositionLocal<DeviceScreenConfiguration> =
    compositionLocalOf<DeviceScreenConfiguration> {
        error("No DeviceScreenConfiguration values found.")
    }

@Composable
fun rememberScreenConfiguration(): DeviceScreenConfiguration {
    val configuration = LocalConfiguration.current
    val windowManager = LocalContext.current.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // API 30 and newer measure the current window bounds, while older APIs use the default
    // display's metrics; both divide pixels by density to get dp.
    val (screenWidthDp, screenHeightDp) = when {
        Build.VERSION.SDK_INT >= 30 -> {
            val metrics = windowManager.currentWindowMetrics
            val bounds = metrics.bounds
            val density = LocalContext.current.resources.displayMetrics.density
            val h = bounds.height() / density
            val w = bounds.width() / density
            h to w
        }
        else -> {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels / displayMetrics.density to displayMetrics.heightPixels / displayMetrics.density
        }
    }
    // Keyed on the configuration, so the stored size is replaced only when the configuration
    // changes and later measurements in between are ignored.
    val screenHeight = remember(configuration) { mutableStateOf(screenHeightDp.toInt()) }
    val screenWidth = remember(configuration) { mutableStateOf(screenWidthDp.toInt()) }

    // Any orientation other than landscape, including undefined, ends up as Portrait.
    val orientation = remember(configuration.orientation) {
        mutableStateOf(
            when (configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
                else -> DeviceScreenConfiguration.DeviceScreenOrientation.Portrait
            },
        )
    }

    val screenOrientation = orientation.value

    // The smaller side picks the bucket, so the result is the same whichever dimension is the
    // width: 411×891 dp gives 411, Small, and 800×1280 gives 800, Big.
    val screenSize = when (min(screenWidth.value, screenHeight.value)) {
        in 1024..Int.MAX_VALUE -> DeviceScreenConfiguration.DeviceScreenSize.Large
        in 720..1023 -> DeviceScreenConfiguration.DeviceScreenSize.Big
        in 600..719 -> DeviceScreenConfiguration.DeviceScreenSize.Medium
        else -> DeviceScreenConfiguration.DeviceScreenSize.Small
    }

    return DeviceScreenConfiguration(
        screenSize,
        screenOrientation,
    )
}
