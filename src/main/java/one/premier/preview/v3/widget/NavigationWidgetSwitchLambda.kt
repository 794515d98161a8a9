/*
 * Provides a navigation destination body that renders WidgetSwitchSystemPreview and takes no data
 * from the back stack entry argument.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.preview.v3.widget.switch_.WidgetSwitchSystemPreview

internal val NavigationWidgetSwitchLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    WidgetSwitchSystemPreview()
}
