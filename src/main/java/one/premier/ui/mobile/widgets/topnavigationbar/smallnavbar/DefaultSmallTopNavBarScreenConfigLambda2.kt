package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import one.premier.ui.core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui.core.localcomposition.rememberScreenConfiguration

// Provides the current screen configuration to the wrapped content.
internal val DefaultSmallTopNavBarScreenConfigLambda2: @Composable () -> Unit = {
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides rememberScreenConfiguration(),
        content = DefaultSmallTopNavBarFirstPreviewContent,
    )
}
