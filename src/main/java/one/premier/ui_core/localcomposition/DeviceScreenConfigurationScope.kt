package one.premier.ui_core.localcomposition

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * Configuration measured from the constraints of a BoxWithConstraints: the size class by the
 * shorter side in dp (same thresholds as [rememberScreenConfiguration]), landscape when the box is
 * wider than high.
 */
fun DeviceScreenConfiguration(scope: BoxWithConstraintsScope): DeviceScreenConfiguration {
    val width = scope.maxWidth.value.toInt()
    val height = scope.maxHeight.value.toInt()
    val size = deviceScreenSize(height.coerceAtMost(width))
    val orientation = if (width > height) {
        DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
    } else {
        DeviceScreenConfiguration.DeviceScreenOrientation.Portrait
    }
    return DeviceScreenConfiguration(size = size, orientation = orientation)
}
