/*
 * Provides a navigation destination body that renders RadioButtonPreview and leaves the
 * NavBackStackEntry argument unused.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.ui.mobile.widgets.radiobutton.RadioButtonPreview

internal val NavigationRadioButtonLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RadioButtonPreview()
}
