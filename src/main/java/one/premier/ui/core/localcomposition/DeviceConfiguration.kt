package one.premier.ui.core.localcomposition

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Readers get DeviceScreenConfiguration.stub when no value is provided. With compositionLocalOf,
 * only the readers recompose when the provided value changes.
 */
val localDeviceScreenConfiguration =
    compositionLocalOf { DeviceScreenConfiguration.stub }

/**
 * Expects dp values. Only the shorter side picks the bucket, so the argument order doesn't matter:
 * 800×1280 gives a minimum of 800, which is Big, and 411×891 is Small.
 */
fun getScreenSize(height: Int, width: Int): DeviceScreenConfiguration.DeviceScreenSize {
    val scaledHeight = height
    val scaledWidth = width
    val minScreenWidth = minOf(scaledHeight, scaledWidth)
    // Thresholds are checked from largest down and the first match wins, so exactly 600 is Medium
    // and exactly 1024 is Large.
    return when {
        minScreenWidth >= 1024 -> DeviceScreenConfiguration.DeviceScreenSize.Large
        minScreenWidth >= 720 -> DeviceScreenConfiguration.DeviceScreenSize.Big
        minScreenWidth >= 600 -> DeviceScreenConfiguration.DeviceScreenSize.Medium
        else -> DeviceScreenConfiguration.DeviceScreenSize.Small
    }
}

/**
 * Measures the screen in dp, classifies it with getScreenSize and pairs the result with the
 * current orientation.
 */
@Composable
fun rememberScreenConfiguration(): DeviceScreenConfiguration {
    val configuration = LocalConfiguration.current
    val windowManager = LocalContext.current.getSystemService(
        Context.WINDOW_SERVICE
    ) as WindowManager
    // Both branches turn pixels into dp by dividing by density. For example, 2400 px at a density
    // of 2.625 gives about 914.3 dp.
    val (portaitHeight, portaitWidth) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val density = LocalContext.current.resources.displayMetrics.density
            val screenHeight = bounds.height() / density
            val screenWidth = bounds.width() / density
            screenHeight to screenWidth
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val screenHeight = metrics.heightPixels.toFloat() / metrics.density
            val screenWidth = metrics.widthPixels.toFloat() / metrics.density
            // Order is swapped here; only the smaller side matters for the screen size
            screenWidth to screenHeight
        }
    // Keyed on configuration, so the dp sizes are kept again whenever a new Configuration arrives.
    // toInt truncates, so 914.3 becomes 914.
    val portaitWidthState = remember(configuration) { mutableStateOf(portaitWidth.toInt()) }
    val portaitHeightState = remember(configuration) { mutableStateOf(portaitHeight.toInt()) }
    val orientation = configuration.orientation
    // Keyed on orientation only. Any value other than ORIENTATION_LANDSCAPE, including undefined,
    // maps to Portrait.
    val deviceOrientation = remember(orientation) {
        mutableStateOf(
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
            else
                DeviceScreenConfiguration.DeviceScreenOrientation.Portrait
        )
    }
    // A new DeviceScreenConfiguration is built on each composition from the remembered state
    // values.
    return DeviceScreenConfiguration(
        size = getScreenSize(portaitHeightState.value, portaitWidthState.value),
        orientation = deviceOrientation.value
    )
}
