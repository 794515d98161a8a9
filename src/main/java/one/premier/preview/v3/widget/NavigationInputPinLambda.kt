/*
 * Provides a navigation destination body that displays InputPinPreview and reads nothing from the
 * NavBackStackEntry it receives.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.ui.mobile.widgets.inputpin.InputPinPreview

internal val NavigationInputPinLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    InputPinPreview()
}
