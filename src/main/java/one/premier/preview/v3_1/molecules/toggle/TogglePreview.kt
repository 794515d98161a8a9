/*
 * Wraps the toggle preview content so it can read a device screen configuration from the
 * composition.
 */
package one.premier.preview.v3_1.molecules.toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import one.premier.ui.v3_1.core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui.v3_1.core.localcomposition.rememberScreenConfiguration

@Composable
internal fun TogglePreview() {
    // The content reads LocalDeviceScreenConfiguration, and this call supplies its value.
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides rememberScreenConfiguration()
    ) {
        TogglePreviewContent()
    }
}
