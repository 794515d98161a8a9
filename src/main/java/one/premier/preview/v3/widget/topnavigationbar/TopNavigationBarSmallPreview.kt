/*
 * Shows the top navigation bar preview on its own, with a remembered screen configuration supplied
 * to everything composed inside it.
 */
package one.premier.preview.v3.widget.topnavigationbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui.core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui.core.localcomposition.rememberScreenConfiguration

@Composable
fun TopNavigationBarSmallPreview() {
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides rememberScreenConfiguration()
    ) {
        // Here onNavigate is an empty lambda, so tapping either row does nothing.
        TopNavigationBarPreview(
            onNavigate = {}
        )
    }
}
